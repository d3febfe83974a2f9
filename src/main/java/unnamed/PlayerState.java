package unnamed;

/**
 * A view of the world: its entities and players by index, its scene and its tile grid.
 */
public class PlayerState {
    IndexList activeIndices = new IndexList();

    /** Stored times 1973872157 (read times 1409092661). */
    int baseX;

    /** Stored times -1840389213 (read times 267347979). */
    int baseY;

    EntityTable entities = new EntityTable();

    /** Stored times -1746308971 (read times 342219453). */
    int id;

    /** The program's views by id, which Player.getState looks up. */
    static final java.util.HashMap<Integer, PlayerState> views = new java.util.HashMap<>();

    int levelId;

    int plane;

    EntityTable players = new EntityTable();

    int regionId;

    Scene scene = new Scene();

    /** The ground height of each tile, by plane, tile x and tile y (plain values). */
    int[][][] tileHeights = new int[4][104][104];

    /**
     * A 104 x 104 grid, the same shape as each plane of tileHeights. Tile indices outside 0..103
     * throw.
     */
    int[][] tileCycles = new int[104][104];
}
