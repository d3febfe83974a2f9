package unnamed;

/**
 * Sets the parts of a render position.
 */
public class PositionHelper {
    static void setHeight(RenderPosition position, int height, int guard) {
        // The height is stored plain, and WorldEntity.getHeight returns it unchanged.
        position.height = height;
    }
}
