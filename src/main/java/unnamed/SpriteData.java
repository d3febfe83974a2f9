package unnamed;

/**
 * An indexed sprite: a palette of RGB colours and one palette index per pixel, row-major. A
 * trimmed sprite holds only its width x height region, placed at (offsetX, offsetY) on a
 * maxWidth x maxHeight canvas.
 */
public class SpriteData {
    byte[] indices;

    int[] palette;

    int width;

    int height;

    int maxWidth;

    int maxHeight;

    int offsetX;

    int offsetY;

    // Pads a trimmed sprite to its full canvas; cells outside the trimmed region get index 0.
    void normalize() {
        if (width != maxWidth || height != maxHeight) {
            // New cells start at 0, so everything outside the region reads palette entry 0.
            byte[] padded = new byte[maxWidth * maxHeight];
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    // Trimmed cell (c, r) lands at (c + offsetX, r + offsetY). For example, (0, 0)
                    // at offset (1, 2) on width 64 lands at index 129. The region must fit inside
                    // the canvas or this throws.
                    padded[column + offsetX + (offsetY + row) * maxWidth] = indices[column + row * width];
                }
            }
            indices = padded;
            width = maxWidth;
            height = maxHeight;
            offsetX = 0;
            offsetY = 0;
        }
    }
}
