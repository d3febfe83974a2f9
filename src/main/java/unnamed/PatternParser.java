package unnamed;

/**
 * Reads the pattern of a chat text: the characters after the pattern prefix up to the separator ':'.
 */
public class PatternParser {
    // One byte a character, or null when no separator follows the prefix.
    static byte[] parse(String text, int guard) {
        int start = TextPrefixes.patternPrefix.length();
        // The search starts after the prefix, so the prefix's own ':' is never taken as the
        // separator.
        int end = text.indexOf(':', start);
        if (end < 0) {
            return null;
        }
        byte[] bytes = new byte[end - start];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps only the low byte of each char.
            bytes[i] = (byte) text.charAt(start + i);
        }
        return bytes;
    }
}
