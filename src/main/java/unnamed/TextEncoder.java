package unnamed;

public class TextEncoder {
    static void writeText(SpriteDecoder buffer, String text, byte guard) {
    }
}
