// Stand-in for the 2D rasterizer: records each mask it is asked to draw, in order, for the caller to read.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MaskRasterizer {
    /** One entry per call: {dx, dy, rx, ry, width, height, mask, side, flag}. */
    public static final List<Object[]> calls = new ArrayList<>();

    static void drawMask(int dx, int dy, int rx, int ry, int width, int height, byte[] mask, int side, boolean flag) {
        calls.add(new Object[] {dx, dy, rx, ry, width, height, mask, side, flag});
    }
}
