package unnamed;

public class MaskRasterizer {
    static void drawMask(int dx, int dy, int rx, int ry, int width, int height, byte[] mask, int side, boolean flag) {
    }
}
