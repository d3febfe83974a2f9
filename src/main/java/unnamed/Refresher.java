package unnamed;

public class Refresher {
    /**
     * A single Preferences instance shared by the whole program, created when the class loads.
     */
    static Preferences audioSettings = new Preferences();

    // Marks the scroll area for redraw.
    static void invalidate(ScrollState scroll, int guard) {
        scroll.invalidated = true;
    }
}
