package unnamed;

public class Terrain {
    static int tileHeight(PlayerState state, int x, int y, int plane, int size, byte guard) {
        return 0;
    }
}
