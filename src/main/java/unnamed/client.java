package unnamed;

public class client {
    static boolean audioPending;

    static String chatFilter = "";

    static int chatMode;

    static int cycle;

    // The facing of each 3-bit direction (2048 units a turn, 0 south, 512 west, 1024 north,
    // 1536 east), in EntitySprite's direction order.
    static int[] directionAngles = {768, 1024, 1280, 512, 1536, 256, 0, 1792};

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

    static PacketWriter packetWriter = new PacketWriter();

    static int removedCount;

    /**
     * 65536 slots, one for every 16-bit index.
     */
    static int[] removedIndices = new int[65536];

    static RenderStats renderStats = new RenderStats();

    static int sceneCycle;

    static boolean scrollbarDragging;

    static int scrollbarDragMargin;

    static int targetPlayerIndex = 791084011; // -1 (none) stored times -791084011

    static int trackedPlayerIndex;

    static int trackedPlayerIndexAlt;

    static int updatedCount;

    /**
     * 65536 slots, one for every 16-bit index.
     */
    static int[] updatedIndices = new int[65536];

    static int viewX;

    static int viewY;

    static VisiblePlayers visiblePlayers = new VisiblePlayers();

    // Ends the bracket around a sync decode; a decode that throws never reaches it.
    static void onSyncEnd(PlayerState state, boolean extended, SpriteDecoder buffer) {
        // Cleared so that later code sees no decode in progress.
        syncState = null;
    }

    // The view whose sync packet is being decoded, between onSyncStart and onSyncEnd.
    static PlayerState syncState;

    static void onSyncStart(PlayerState state, boolean extended, SpriteDecoder buffer) {
        // Set before decoding, so code that runs during the decode can reach the view.
        syncState = state;
    }

    static void saveAppearance(Appearance appearance) {
        try {
            // Writes only the bytes up to the current position, not the whole array. Each call
            // replaces the file's contents.
            java.nio.file.Files.write(java.nio.file.Path.of(GameContext.instance.getPreferences().file),
                    java.util.Arrays.copyOf(appearance.array, appearance.position()));
        } catch (java.io.IOException e) {
            // Rethrown unchecked, so callers need no throws clause but still see the failure.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
