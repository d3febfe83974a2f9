package unnamed;

/**
 * A world entity shown in a view: its tile path, facing, appearance, texts, colour changes,
 * health bars, slots, forced move and animation. Fields read or written through a multiplier
 * elsewhere are stored encoded; pathX/pathY, stepCount and the collections are plain.
 */
public class EntitySprite extends Sprite {
    // Tile offsets of the eight 3-bit directions: 0 north-west, 1 north, 2 north-east, 3 west,
    // 4 east, 5 south-west, 6 south, 7 south-east.
    static final int[] DIRECTION_X = {-1, 0, 1, -1, 1, -1, 0, 1};

    /**
     * y grows northward, so direction 1 adds one to y and direction 6 takes one away.
     */
    static final int[] DIRECTION_Y = {1, 1, 1, 0, 0, -1, -1, -1};

    final int index;

    // The table the sprite was put in, so release can unlink it.
    EntityTable table;

    // The speed of each queued step, parallel to pathX/pathY.
    RenderMode[] pathModes = new RenderMode[10];

    // Health bars by type: {type, cycle, offset, byteCount, width, height}.
    final java.util.Map<Integer, int[]> healthBars = new java.util.LinkedHashMap<>();

    String chatText;

    ModelTransform transform;

    ModelTransform override;

    int[] slotFlags;

    short[] slotOffsets;

    int faceIndex;

    EntitySprite(int index) {
        this.index = index;
    }

    int amuletId;

    int animationDelay;

    int animationStep;

    /**
     * Every sprite starts with its own animator and no sequence.
     */
    Animator animator = new Animator();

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

    Quad motion = new Quad();

    int motionEndCycle;

    int motionStartCycle;

    int orientation;

    static int overrideCounter;

    /**
     * Ten tiles: the head plus up to nine queued steps.
     */
    int[] pathX = new int[10];

    int[] pathY = new int[10];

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

    static int transformCounter;

    int turnSpeed;

    int viewId;

    int weaponId;

    void addHealthBar(int barType, int cycle, int maskOffset, int byteCount, int widthOverride, int heightOverride, int guard) {
        // One bar per type; a later bar of the same type replaces the old one but keeps its place
        // in the order.
        healthBars.put(barType, new int[] {barType, cycle, maskOffset, byteCount, widthOverride, heightOverride});
    }

    void clearOverride(int guard) {
        override = null;
    }

    /**
     * Both arrays are cleared together, as setSlots sets them together.
     */
    static void clearSlots(EntitySprite sprite, int guard) {
        sprite.slotFlags = null;
        sprite.slotOffsets = null;
    }

    void clearTransform(int guard) {
        transform = null;
    }

    int getAnimationId(byte guard) {
        return animator.sequenceId;
    }

    // Queues one step from the path head to the next tile in the direction; the oldest step
    // falls off when the path is full.
    void move(int direction, RenderMode mode, int guard) {
        // stepCount stops at 9, so once the path is full the oldest step in slot 9 is overwritten.
        if (stepCount < pathX.length - 1) {
            stepCount++;
        }
        // Shifting from the tail down copies each step before it is overwritten.
        for (int i = stepCount; i > 0; i--) {
            pathX[i] = pathX[i - 1];
            pathY[i] = pathY[i - 1];
            pathModes[i] = pathModes[i - 1];
        }
        // The head moves from its own old tile: (10, 10) in direction 2 becomes (11, 11), and (10,
        // 10) moves to slot 1. A direction outside 0 to 7 throws.
        pathX[0] += DIRECTION_X[direction];
        pathY[0] += DIRECTION_Y[direction];
        pathModes[0] = mode;
    }

    void removeHealthBar(int barType, int guard) {
        healthBars.remove(barType);
    }

    void setChatText(String text, int guard) {
        chatText = text;
    }

    void setDefinition(EntityDefinition definition) {
        this.definition = definition;
    }

    void setFaceIndex(int faceIndex, int guard) {
        this.faceIndex = faceIndex;
    }

    void setOverride(ModelTransform transform, int guard) {
        override = transform;
    }

    // Puts the path head on the tile; a teleport also drops the queued steps.
    void setPosition(int x, int y, boolean teleport, int guard) {
        if (teleport) {
            // A walk keeps the queue, so the queued steps lead up to the new head.
            stepCount = 0;
        }
        // Only the head is set; the queued tiles stay as they were.
        pathX[0] = x;
        pathY[0] = y;
    }

    void setSlots(int[] flags, short[] offsets, int guard) {
        slotFlags = flags;
        slotOffsets = offsets;
    }

    void setTransform(ModelTransform transform, byte guard) {
        this.transform = transform;
    }

    // Hook for the host, called after text changes; nothing in the program listens.
    void textChanged(int guard) {
    }
}
