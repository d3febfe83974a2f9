package unnamed;

public class Player extends Sprite {
    Player(int index) {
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

    int pendingCount;

    int plane;

    Quad recolor;

    int recolorEnd;

    int recolorStart;

    boolean renderFlag;

    RenderMode[] renderModes;

    boolean simplified;

    int stateId;

    int stateValue;

    int tagId;

    int timerValue;

    int x;

    int y;

    int getId() {
        return 0;
    }

    int getSequenceId(int guard) {
        return 0;
    }

    int getSize(int guard) {
        return 0;
    }

    PlayerState getState(int guard) {
        return null;
    }

    int heightOffset(int guard) {
        return 0;
    }

    boolean isVisible(int guard) {
        return composition != null;
    }

    void moveTo(int x, int y, int guard) {
    }

    void onOverheadTextChanged(int guard) {
    }

    void placeWithMode(PlayerState state, int localX, int localY, RenderMode mode, int guard) {
    }

    void refreshAnimation(int guard) {
    }

    void setAppearance(Appearance appearance, byte guard) {
    }
}
