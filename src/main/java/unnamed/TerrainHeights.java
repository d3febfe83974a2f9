package unnamed;

/**
 * The ground height under a point of a view, read from the view's tile heights.
 */
public class TerrainHeights {
    /** The height of the tile under fine coordinates (x, y) (128 units a tile) on the plane. */
    static int heightAt(PlayerState state, int x, int y, int plane, int guard) {
        // x >> 7 divides by 128, so fine 300 is tile 2. A tile past 103 throws.
        return state.tileHeights[plane][x >> 7][y >> 7];
    }
}
