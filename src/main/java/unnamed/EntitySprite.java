package unnamed;

public class EntitySprite extends Sprite {
    EntitySprite(int index) {
    }

    int amuletId;

    int animationDelay;

    int animationStep;

    Animator animator;

    int attribute;

    int bootsId;

    int capeId;

    int chestId;

    EntityDefinition definition;

    int forceDirection;

    int forceEndCycle;

    int forceEndX;

    int forceEndY;

    int forceStartCycle;

    int forceStartX;

    int forceStartY;

    int handId;

    int headAccessoryId;

    int legsId;

    Quad motion;

    int motionEndCycle;

    int motionStartCycle;

    int orientation;

    static int overrideCounter;

    int[] pathX;

    int[] pathY;

    boolean pendingRemoval;

    int ringId;

    int rotation;

    int sizeD;

    int sizeX;

    int sizeY;

    int sizeZ;

    boolean snapTurn;

    int spriteId;

    int stepCount;

    int targetRotation;

    String text;

    int textCycle;

    int theta;

    int tint;

    static int transformCounter;

    int turnSpeed;

    int viewId;

    int weaponId;

    void addHealthBar(int maskLength, int cycle, int maskOffset, int byteCount, int widthOverride, int heightOverride, int guard) {
    }

    void clearOverride(int guard) {
    }

    static void clearSlots(EntitySprite sprite, int guard) {
    }

    void clearTransform(int guard) {
    }

    int getAnimationId(byte guard) {
        return 0;
    }

    void move(int direction, RenderMode mode, int guard) {
    }

    void removeHealthBar(int maskLength, int guard) {
    }

    void setChatText(String text, int guard) {
    }

    void setDefinition(EntityDefinition definition) {
    }

    void setFaceIndex(int faceIndex, int guard) {
    }

    void setOverride(ModelTransform transform, int guard) {
    }

    void setPosition(int x, int y, boolean teleport, int guard) {
    }

    void setSlots(int[] hitbarFlags, short[] hitbarOffsets, int guard) {
    }

    void setTransform(ModelTransform transform, byte guard) {
    }

    void textChanged(int guard) {
    }

    void tintChanged(int guard) {
    }
}
