package unnamed;

public class TextPrefixes {
    static String patternPrefix;

    static String stylePrefix1;

    static String stylePrefix2;

    static String stylePrefix3;

    static String stylePrefix4;

    static String stylePrefix5;

    static String typePrefix0;

    static String typePrefix1;

    static String typePrefix10;

    static String typePrefix11;

    static String typePrefix12;

    static String typePrefix2;

    static String typePrefix3;

    static String typePrefix4;

    static String typePrefix5;

    static String typePrefix6;

    static String typePrefix7;

    static String typePrefix8;

    static String typePrefix9;
}
