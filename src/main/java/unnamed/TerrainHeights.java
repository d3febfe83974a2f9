package unnamed;

public class TerrainHeights {
    static int heightAt(PlayerState state, int x, int y, int plane, int guard) {
        return 0;
    }
}
