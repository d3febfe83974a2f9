package unnamed;

public class OriginX {
    static int value;
}
