package unnamed;

public class Callbacks {
    void post(Object event) {
    }

    void postDeferred(Object event) {
    }
}
