package unnamed;

public class HostClient {
    Callbacks getCallbacks() {
        return null;
    }
}
