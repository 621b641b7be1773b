/*
 * Splits the query part of a request path into URL-decoded name and value pairs, which get then
 * looks up by name.
 */
package unnamed;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a request's query, "path?a=1&amp;b=2", decoded.
 */
final class QueryParams {

    private final Map<String, String> values = new HashMap<String, String>();

    private QueryParams() {
    }

    static QueryParams parse(String path) {
        QueryParams params = new QueryParams();
        int start = path.indexOf('?');
        if (start >= 0) {
            // A pair without "=" gets the value "", so "?a&b=2" maps a to "" and b to "2".
            for (String pair : path.substring(start + 1).split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                // A repeated name keeps its last value.
                params.values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The named parameter's value, or null. */
    String get(String name) {
        return values.get(name);
    }
}
