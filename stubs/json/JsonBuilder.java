// Stand-in for com.google.gson.GsonBuilder, renamed (Gson): builds a JsonMapper with Gson's defaults.
package json;

import com.google.gson.GsonBuilder;

/** Builds a JsonMapper. */
public class JsonBuilder {
    final GsonBuilder builder = new GsonBuilder();

    /** Gson's default settings (nothing to change). */
    public JsonBuilder applyDefaults() {
        return this;
    }

    public JsonMapper build() {
        return new JsonMapper(builder.create());
    }
}
