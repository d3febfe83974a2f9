package unnamed;

public class ErrorWrapper {
    static RuntimeException wrap(Throwable t, String tag) {
        return null;
    }
}
