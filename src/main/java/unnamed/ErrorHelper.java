/*
 * Wraps a JSONException in a ResponseParseException whose message names the tag and the raw input.
 */
package unnamed;

import org.json.JSONException;

public final class ErrorHelper {
    public static ResponseParseException wrapParseError(JSONException e, String tag, String input) {
        return new ResponseParseException("Cannot parse " + tag + ": " + input, e);
    }
}
