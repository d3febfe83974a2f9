package unnamed;

public class OriginY {
    static int value;
}
