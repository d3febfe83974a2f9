package unnamed;

public class PixelBuffer {
    int height;

    int maxHeight;

    int maxWidth;

    int offsetX;

    int offsetY;

    int[] pixels;

    int width;
}
