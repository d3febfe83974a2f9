package unnamed;

public enum ChannelType {
    EXTENDED;

    int getId(int guard) {
        return 0;
    }
}
