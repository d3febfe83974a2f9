package unnamed;

/**
 * The passes a view is drawn in: EARLY before the other players, then MIDDLE and LATE after them.
 */
public enum DrawPass {
    /**
     * Declared out of draw order, so compare passes by name, not by ordinal.
     */
    EARLY, LATE, MIDDLE;
}
