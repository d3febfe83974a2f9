package unnamed;

/**
 * The client's state shared by its parts.
 */
public class ClientState {
    /** The mode the client runs in. */
    static ClientMode mode = ClientMode.standard;
}
