package unnamed;

/**
 * Lower-case prefixes a chat text may start with: 13 type prefixes, the pattern prefix and 5 style
 * prefixes. Each ends in ':' and none begins with another.
 */
public class TextPrefixes {
    /**
     * PatternParser uses only this prefix's length, so changing it moves where every pattern
     * starts.
     */
    static String patternPrefix = "mix:";

    static String stylePrefix1 = "bold:";

    static String stylePrefix2 = "tilt:";

    static String stylePrefix3 = "spin:";

    /**
     * Each prefix must end in ':' and none may begin with another. Otherwise one text could match
     * two prefixes.
     */
    static String stylePrefix4 = "blink:";

    static String stylePrefix5 = "fade:";

    static String typePrefix0 = "plain:";

    static String typePrefix1 = "red:";

    static String typePrefix10 = "silver:";

    static String typePrefix11 = "brown:";

    static String typePrefix12 = "pink:";

    static String typePrefix2 = "green:";

    static String typePrefix3 = "blue:";

    static String typePrefix4 = "cyan:";

    static String typePrefix5 = "gold:";

    static String typePrefix6 = "white:";

    static String typePrefix7 = "black:";

    static String typePrefix8 = "grey:";

    static String typePrefix9 = "orange:";
}
