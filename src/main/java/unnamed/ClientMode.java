package unnamed;

public enum ClientMode {
    standard;
}
