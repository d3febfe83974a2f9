package unnamed;

public class GameContext {
    static Object actionTarget;

    static HostClient clientInstance;

    static FrameSets frameSets;

    static GameInstance instance = new GameInstance();
}
