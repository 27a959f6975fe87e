// Stand-in for a parser hook that reads one value from JSON, scaled.
package parser;

import json.JsonTokenReader;
import json.ReaderException;

public interface ValueReader {

    Object parse(JsonTokenReader reader, float scale) throws ReaderException;
}
