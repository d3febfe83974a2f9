package unnamed;

/**
 * Types of packet the client sends, each with its id. TEXT_MESSAGE has a variable length held in
 * one byte after the id.
 */
public enum ClientPacketType {
    TEXT_MESSAGE(5);

    final int id;

    ClientPacketType(int id) {
        // The id is separate from the ordinal, so reordering constants leaves it unchanged.
        this.id = id;
    }
}
