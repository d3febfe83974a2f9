package unnamed;

public class ClientState {
    static ClientMode mode;
}
