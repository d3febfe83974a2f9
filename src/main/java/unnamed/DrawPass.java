package unnamed;

public enum DrawPass {
    EARLY, LATE, MIDDLE;
}
