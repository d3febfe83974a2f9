package unnamed;

public enum TagMode {
    FIXED, NONE, PASSIVE;
}
