package unnamed;

public class PositionHelper {
    static void setHeight(RenderPosition position, int height, int guard) {
    }
}
