package unnamed;

public class client {
    static boolean audioPending;

    static String chatFilter;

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

    static RenderStats renderStats = new RenderStats();

    static int sceneCycle;

    static boolean scrollbarDragging;

    static int scrollbarDragMargin;

    static int targetPlayerIndex = 791084011; // -1 (none) stored times -791084011

    static int trackedPlayerIndex;

    static int trackedPlayerIndexAlt;

    static int updatedCount;

    static int[] updatedIndices;

    static int viewX;

    static int viewY;

    static VisiblePlayers visiblePlayers = new VisiblePlayers();

    static void onSyncEnd(PlayerState state, boolean extended, SpriteDecoder buffer) {
    }

    static void onSyncStart(PlayerState state, boolean extended, SpriteDecoder buffer) {
    }

    static void saveAppearance(Appearance appearance) {
        try {
            java.nio.file.Files.write(java.nio.file.Path.of(GameContext.instance.getPreferences().file),
                    java.util.Arrays.copyOf(appearance.array, appearance.position()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
