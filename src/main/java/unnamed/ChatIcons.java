package unnamed;

/**
 * The chat icons put before a name.
 */
public class ChatIcons {
    /** The text put before a name for icon iconIndex. */
    static String iconTag(int iconIndex, int guard) {
        // Icon 3 gives "<img=3>"; the index is not range-checked.
        return "<img=" + iconIndex + ">";
    }
}
