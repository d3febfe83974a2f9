package unnamed;

/**
 * A piece of the world with a view of its own (its state), placed into its parent view's scene.
 * Its fine coordinates (128 units a tile), index and orientation are plain; typeId is stored times
 * 128609151 (read times -1135520641).
 */
public class WorldEntity {
    EntityConfig config = new EntityConfig();

    RenderPosition renderPosition = new RenderPosition();

    PlayerState state = new PlayerState();

    /**
     * Decode with the read factor before use. The coordinates, index and orientation here are
     * plain.
     */
    int typeId;

    int index;

    int x;

    int y;

    int orientation;

    /** The tag mode it reports, and the one it reports while its view is focused. */
    TagMode tagMode = TagMode.NONE;

    TagMode focusedTagMode = TagMode.NONE;

    int getHeight(int guard) {
        // The height PositionHelper.setHeight stored last, or 0 until it is called.
        return renderPosition.height;
    }

    int getIndex(int guard) {
        return index;
    }

    int getOrientation(int guard) {
        return orientation;
    }

    TagMode getTagMode(boolean focused, byte guard) {
        // The focused mode is used only when focused is true. Both start at NONE, so the entity
        // reports no tag until they are set.
        return focused ? focusedTagMode : tagMode;
    }

    int getX(int guard) {
        return x;
    }

    int getY(int guard) {
        return y;
    }

    /** Nothing it holds changes per frame: its model and animation belong to the renderer. */
    void update(boolean preview, byte guard) {
    }
}
