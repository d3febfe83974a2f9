package unnamed;

/**
 * Colour helpers.
 */
public class ColorUtil {
    // Raises each RGB channel, taken as a fraction of 256, to the brightness power; 1.0 leaves it unchanged.
    static int adjustBrightness(int color, double brightness) {
        int red = (int) (Math.pow((color >> 16 & 255) / 256.0, brightness) * 256.0);
        int green = (int) (Math.pow((color >> 8 & 255) / 256.0, brightness) * 256.0);
        int blue = (int) (Math.pow((color & 255) / 256.0, brightness) * 256.0);
        // Example: channel 128 at brightness 2 gives 0.5^2 * 256 = 64. For a positive brightness
        // each result stays below 256.
        return red << 16 | green << 8 | blue;
    }
}
