// Stand-in for the renderer's scene: records each player it is asked to add in RenderCalls.
package unnamed;

public class SceneRenderer {
    static void addEntity(Scene scene, int plane, int x, int y, int height, int size, Player player, int orientation, long tag, boolean renderFlag) {
        RenderCalls.record("addEntity", scene, plane, x, y, height, size, player, orientation, tag, renderFlag);
    }

    static void addEntityArea(Scene scene, int plane, int x, int y, int height, int size, Player player, int orientation, long tag, int areaMinX, int areaMinY, int areaMaxX, int areaMaxY) {
        RenderCalls.record("addEntityArea", scene, plane, x, y, height, size, player, orientation, tag, areaMinX, areaMinY, areaMaxX, areaMaxY);
    }
}
