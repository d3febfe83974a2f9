package unnamed;

public class Refresher {
    static Preferences audioSettings;

    static void invalidate(ScrollState scroll, int guard) {
    }
}
