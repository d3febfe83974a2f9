package unnamed;

/**
 * Wraps a failure with the tag of the method it passed through.
 */
public class ErrorWrapper {
    static RuntimeException wrap(Throwable t, String tag) {
        // The tag becomes the message, and the cause keeps the original stack.
        return new RuntimeException(tag, t);
    }
}
