package unnamed;

public class GameInstance {
    java.util.concurrent.Executor executor;

    Preferences getPreferences() {
        return null;
    }
}
