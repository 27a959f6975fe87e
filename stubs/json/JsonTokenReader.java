// Stand-in for a streaming JSON reader: hands out the values of a JSON text one at a time.
package json;

import org.json.JSONException;
import org.json.JSONTokener;

public class JsonTokenReader {
    private final JSONTokener tokener;

    public JsonTokenReader(String json) {
        tokener = new JSONTokener(json);
    }

    // A number comes back as Integer, Long or Double, an unquoted word as a String; empty or
    // broken text throws.
    public Object nextValue() throws ReaderException {
        try {
            return tokener.nextValue();
        } catch (JSONException e) {
            throw new ReaderException(e.getMessage(), e);
        }
    }
}
