package unnamed;

/**
 * The modes the client runs in.
 */
public enum ClientMode {
    /**
     * The only mode, and the default of ClientState.mode.
     */
    standard;
}
