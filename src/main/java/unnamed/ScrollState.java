package unnamed;

/**
 * A scrollable area's state. scrollY is stored times -926162817 (read it times 1865670527); width,
 * the wheel area to the left of the bar, times -1669219621 (read times -1444040365).
 */
public class ScrollState {
    /**
     * Decode before comparing or adding. The raw field is not a pixel offset.
     */
    int scrollY;

    int width;

    // Set by Refresher.invalidate: the area must be drawn again.
    boolean invalidated;
}
