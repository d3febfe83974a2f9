// Stand-in for the renderer's map-icon drawer: records each icon it is asked to draw in RenderCalls.
package unnamed;

public class IconDrawer {
    static void drawIcon(int offsetX, int offsetY, int x, int y, int mode, int iconId, IconMask mask, int guard) {
        RenderCalls.record("drawIcon", offsetX, offsetY, x, y, mode, iconId, mask);
    }
}
