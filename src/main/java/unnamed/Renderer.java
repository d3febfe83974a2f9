package unnamed;

/**
 * Moves players in the scene.
 */
public class Renderer {
    /** Shifts the player by (x, y) tiles. */
    static void translate(Player player, int x, int y, int guard) {
        // Decodes the value, adds whole tiles of 128 fine units, then encodes it again. For
        // example, x = 1 adds 128.
        player.x = (player.x * 685317211 + x * 128) * 802075603;
        player.y = (player.y * 846066717 + y * 128) * 1916300853;
    }
}
