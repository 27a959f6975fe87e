// Stand-in for a JSON reader failure: bad text or a value of the wrong kind.
package json;

public class ReaderException extends Exception {

    public ReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
