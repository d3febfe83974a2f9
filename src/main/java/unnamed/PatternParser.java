package unnamed;

public class PatternParser {
    static byte[] parse(String text, int guard) {
        return null;
    }
}
