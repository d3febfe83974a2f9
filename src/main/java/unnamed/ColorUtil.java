package unnamed;

public class ColorUtil {
    static int adjustBrightness(int color, double brightness) {
        return 0;
    }
}
