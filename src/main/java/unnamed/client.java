package unnamed;

public class client {
    static boolean audioPending;

    static String chatFilter = "";

    static int chatMode;

    static int cycle;

    static int cycleAlt;

    static int[] directionAngles;

    static boolean drawLocalPlayer;

    static int focusedViewId;

    static int iconCount;

    static int[] iconIds;

    static int[] iconXs;

    static int[] iconYs;

    static Player localPlayer;

    static int localPlayerIndex;

    static boolean lowDetail;

    static int mouseWheelRotation;

    static IncomingPacket packet;

    static PacketWriter packetWriter;

    static int removedCount;

    static int[] removedIndices;

    static RenderStats renderStats;

    static int sceneCycle;

    static boolean scrollbarDragging;

    static int scrollbarDragMargin;

    static int targetPlayerIndex;

    static int trackedPlayerIndex;

    static int trackedPlayerIndexAlt;

    static int updatedCount;

    static int[] updatedIndices;

    static int viewX;

    static int viewY;

    static VisiblePlayers visiblePlayers;

    static void onSyncEnd(PlayerState state, boolean extended, SpriteDecoder buffer) {
    }

    static void onSyncStart(PlayerState state, boolean extended, SpriteDecoder buffer) {
    }

    static void saveAppearance(Appearance appearance) {
    }
}
