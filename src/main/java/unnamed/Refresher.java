package unnamed;

public class Refresher {
    static Preferences audioSettings = new Preferences();

    static void invalidate(ScrollState scroll, int guard) {
    }
}
