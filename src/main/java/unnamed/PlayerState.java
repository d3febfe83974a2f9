package unnamed;

public class PlayerState {
    IndexList activeIndices;

    int baseX;

    int baseY;

    EntityTable entities;

    int id;

    int levelId;

    int plane;

    EntityTable players;

    int regionId;

    Scene scene;

    int[][] tileCycles;
}
