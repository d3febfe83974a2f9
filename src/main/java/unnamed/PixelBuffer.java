package unnamed;

/**
 * An image of width x height pixels, trimmed from a maxWidth x maxHeight canvas at (offsetX, offsetY).
 */
public class PixelBuffer {
    int height;

    int maxHeight;

    int maxWidth;

    int offsetX;

    int offsetY;

    /**
     * Sized for the trimmed width x height, not for the full canvas.
     */
    int[] pixels;

    int width;
}
