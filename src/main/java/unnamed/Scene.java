package unnamed;

public class Scene {
    int lastCycle;
}
