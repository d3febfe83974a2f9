package unnamed;

public class SceneHelper {
    static boolean addEntity(Scene scene, int plane, int x, int y, int height, int size, Scene entityScene, int orientation, long tag, boolean flag) {
        return false;
    }
}
