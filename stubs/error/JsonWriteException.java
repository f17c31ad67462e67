// Stand-in for com.google.gson.JsonIOException, renamed (Gson): a JSON write failed on I/O.
package error;

import java.io.IOException;

/** An I/O failure while writing JSON. */
public class JsonWriteException extends RuntimeException {
    public JsonWriteException(IOException cause) {
        super(cause);
    }
}
