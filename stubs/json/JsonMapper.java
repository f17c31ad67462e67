// Stand-in for com.google.gson.Gson, renamed (Gson): writes objects as JSON.
package json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/** Writes objects as JSON through Gson. */
public class JsonMapper {
    final Gson gson;

    JsonMapper(Gson gson) {
        this.gson = gson;
    }

    public JsonWriter newWriter(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    /** Writes value, of type, to writer and flushes it. */
    public void write(Object value, Type type, JsonWriter writer) throws IOException {
        gson.toJson(value, type, writer);
        writer.flush();
    }
}
