// Stand-in for the host program's client object, which GameContext.clientInstance holds.
package unnamed;

public class HostClient {
    final Callbacks callbacks = new Callbacks();

    Callbacks getCallbacks() {
        return callbacks;
    }
}
