// Stand-in for okhttp3.Headers.Builder, renamed (OkHttp): request headers by name.
package headers;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request headers, one value per name. */
public class HeadersBuilder {
    public final Map<String, String> values = new LinkedHashMap<>();

    public HeadersBuilder set(String name, String value) {
        values.put(name, value);
        return this;
    }
}
