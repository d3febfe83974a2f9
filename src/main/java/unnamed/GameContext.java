package unnamed;

public class GameContext {
    static Object actionTarget;

    static HostClient clientInstance;

    static FrameSets frameSets = new FrameSets();

    static GameInstance instance;
}
