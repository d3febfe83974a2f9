// Stand-in for the renderer's scene: records each world entity it is asked to add in RenderCalls.
package unnamed;

public class SceneHelper {
    /** What addEntity answers: whether the scene accepts the entity. */
    static boolean accept = true;

    static boolean addEntity(Scene scene, int plane, int x, int y, int height, int size, Scene entityScene, int orientation, long tag, boolean flag) {
        RenderCalls.record("addWorldEntity", scene, plane, x, y, height, size, entityScene, orientation, tag, flag);
        return accept;
    }
}
