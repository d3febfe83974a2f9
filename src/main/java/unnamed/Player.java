package unnamed;

/**
 * A player in a view: its appearance, overhead chat, forced move, facing and colour overlay.
 */
public class Player extends Sprite {
    /** The index the player was built with. */
    final int index;

    /** The height subtracted from the terrain height when drawn, raw. */
    int verticalOffset;

    Player(int index) {
        this.index = index;
        // There is one render-mode slot, and placeWithMode always overwrites index 0.
        this.renderModes = new RenderMode[1];
        this.recolor = new Quad();
    }

    int altPlane;

    int altStateId;

    int areaMaxX;

    int areaMaxY;

    int areaMinX;

    int areaMinY;

    Object attachedModel;

    int attachEndCycle;

    int attachStartCycle;

    boolean autoChat;

    int boundX;

    int boundX2;

    int boundY;

    boolean chatFiltered;

    Object composition;

    int height;

    boolean hidden;

    /** Stored times 1592154445 (read times 1613531013). */
    int idleSequenceId;

    int lastDrawCycle;

    int moveDirection;

    int moveEndCycle;

    int moveEndX;

    int moveEndY;

    int moveStartCycle;

    int moveStartX;

    int moveStartY;

    int moveStep;

    PlayerName name;

    String[] options;

    int orientation;

    int overheadColor;

    int[] overheadColors;

    int overheadCycle;

    int overheadEffect;

    String overheadText;

    /** Stored times 415956979 (read times 683716923). */
    int pendingCount;

    /** Stored times 470293871 (read times 1769464207). */
    int plane;

    Quad recolor;

    int recolorEnd;

    int recolorStart;

    boolean renderFlag;

    RenderMode[] renderModes;

    boolean simplified;

    /** The id of the view the player is in, stored times -680126137 (read times -466370441). */
    int viewId;

    /** The facing now, stored times 1086474467 (read times 900283595). */
    int rotation;

    int tagId;

    /** The facing to turn to, stored times -2141750465 (read times -251792193). */
    int targetRotation;

    int getId() {
        return index;
    }

    int getSequenceId(int guard) {
        return sequenceId;
    }

    /** The footprint in tiles: a player takes one tile. */
    int getSize(int guard) {
        return 1;
    }

    /** The view whose id the player holds. */
    PlayerState getState(int guard) {
        // The raw viewId is decoded with its read factor before the lookup. A view id with no
        // entry gives null.
        return PlayerState.views.get(viewId * -466370441);
    }

    int heightOffset(int guard) {
        return verticalOffset;
    }

    /** A player is drawn once its appearance is decoded. */
    boolean isVisible(int guard) {
        return composition != null;
    }

    /** Puts the player at once on local tile (x, y). */
    void moveTo(int x, int y, int guard) {
        Sprite.place(this, x, y, guard);
    }

    /** Hook run after overheadText changes; it does nothing here. */
    void onOverheadTextChanged(int guard) {
    }

    /** Moves the player to local tile (localX, localY) in the given render mode. */
    void placeWithMode(PlayerState state, int localX, int localY, RenderMode mode, int guard) {
        renderModes[0] = mode;
        // Placement is the same as moveTo; the mode is recorded first.
        Sprite.place(this, localX, localY, guard);
    }

    /** Restarts the idle sequence, for the facing just set. */
    void refreshAnimation(int guard) {
        // The stored idle id is decoded to its plain value before the sequence starts.
        setSequence(idleSequenceId * 1613531013, guard);
    }

    /**
     * Decodes the appearance buffer from its start: the name (a 0-terminated string), a hidden
     * flag (one byte, non-zero when hidden) and the idle sequence id (an unsigned short).
     */
    void setAppearance(Appearance appearance, byte guard) {
        // Rewinding first lets the same buffer be decoded again from its start.
        appearance.setPosition(0);
        name = new PlayerName(appearance.readString(0));
        hidden = appearance.readUnsignedByte(0) != 0;
        // Stored encoded; refreshAnimation decodes it with the paired read factor.
        idleSequenceId = appearance.readUnsignedShort((short) 0) * 1592154445;
        // This is set last, so isVisible turns true only after the fields above are filled. A read
        // that throws leaves the old composition in place.
        composition = appearance;
    }
}
