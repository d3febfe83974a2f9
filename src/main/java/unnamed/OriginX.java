package unnamed;

/**
 * The x tile of the view's origin, stored times -2104123773.
 */
public class OriginX {
    /**
     * Read the raw field through its paired factor first. As stored, it is not a tile number.
     */
    static int value;
}
