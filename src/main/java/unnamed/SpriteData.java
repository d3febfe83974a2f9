package unnamed;

public class SpriteData {
    byte[] indices;

    int[] palette;

    int width;

    void normalize() {
    }
}
