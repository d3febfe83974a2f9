package unnamed;

/**
 * Writes text into a buffer.
 */
public class TextEncoder {
    // The characters, one byte each (ISO-8859-1), then a 0 byte, as SpriteDecoder.readString reads them.
    static void writeText(SpriteDecoder buffer, String text, byte guard) {
        for (int i = 0; i < text.length(); i++) {
            // Each char keeps only its low byte, so characters above 255 do not survive a round
            // trip.
            buffer.writeByte(text.charAt(i), 0);
        }
        buffer.writeByte(0, 0);
    }
}
