// Stand-in for a JSON value helper: reads the next value and insists that it is a number.
package parser;

import json.JsonTokenReader;
import json.ReaderException;

public final class JsonValues {

    public static float readFloat(JsonTokenReader reader) throws ReaderException {
        Object value = reader.nextValue();
        if (!(value instanceof Number)) {
            throw new ReaderException("Expected a number but was " + value, null);
        }
        return ((Number) value).floatValue();
    }
}
