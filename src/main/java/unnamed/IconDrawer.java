package unnamed;

public class IconDrawer {
    static void drawIcon(int offsetX, int offsetY, int x, int y, int mode, int iconId, IconMask mask, int guard) {
    }
}
