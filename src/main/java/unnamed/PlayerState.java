package unnamed;

/**
 * A view of the world: its entities and players by index, its scene and its tile grid.
 */
public class PlayerState {
    IndexList activeIndices = new IndexList();

    int baseX;

    int baseY;

    EntityTable entities = new EntityTable();

    int id;

    int levelId;

    int plane;

    EntityTable players = new EntityTable();

    int regionId;

    Scene scene = new Scene();

    /** The ground height of each tile, by plane, tile x and tile y (plain values). */
    int[][][] tileHeights = new int[4][104][104];

    int[][] tileCycles = new int[104][104];
}
