package unnamed;

/**
 * Chat channels, each with its id.
 */
public enum ChannelType {
    /**
     * The id is separate from the ordinal, so reordering constants leaves it unchanged.
     */
    EXTENDED(4);

    final int id;

    ChannelType(int id) {
        this.id = id;
    }

    int getId(int guard) {
        return id;
    }
}
