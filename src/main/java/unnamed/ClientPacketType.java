package unnamed;

public enum ClientPacketType {
    TEXT_MESSAGE;
}
