package unnamed;

public class WorldEntity {
    EntityConfig config;

    RenderPosition renderPosition;

    PlayerState state;

    int typeId;

    int getHeight(int guard) {
        return 0;
    }

    int getIndex(int guard) {
        return 0;
    }

    int getOrientation(int guard) {
        return 0;
    }

    TagMode getTagMode(boolean focused, byte guard) {
        return null;
    }

    int getX(int guard) {
        return 0;
    }

    int getY(int guard) {
        return 0;
    }

    void update(boolean preview, byte guard) {
    }
}
