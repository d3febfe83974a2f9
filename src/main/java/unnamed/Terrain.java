package unnamed;

/**
 * The ground height under something standing in a view.
 */
public class Terrain {
    /**
     * The height of the tile under fine coordinates (x, y) on the plane. (x, y) is already the centre of
     * the footprint, so its size in tiles changes nothing.
     */
    static int tileHeight(PlayerState state, int x, int y, int plane, int size, byte guard) {
        // Uses the same lookup as TerrainHeights.heightAt; x and y must be fine units.
        return TerrainHeights.heightAt(state, x, y, plane, 0);
    }
}
