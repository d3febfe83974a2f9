package unnamed;

/**
 * The y tile of the view's origin, stored times -1274799773.
 */
public class OriginY {
    /**
     * Read the raw field through its paired factor first. As stored, it is not a tile number.
     */
    static int value;
}
