package unnamed;

public class SceneRenderer {
    static void addEntity(Scene scene, int plane, int x, int y, int height, int size, Player player, int orientation, long tag, boolean renderFlag) {
    }

    static void addEntityArea(Scene scene, int plane, int x, int y, int height, int size, Player player, int orientation, long tag, int areaMinX, int areaMinY, int areaMaxX, int areaMaxY) {
    }
}
