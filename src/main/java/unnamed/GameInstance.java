package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The running game: the executor for background work and the player's preferences.
 */
public class GameInstance {
    /**
     * A single thread, so background tasks run one at a time in the order they are submitted.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    // The preferences are the one settings object the audio code also holds.
    Preferences getPreferences() {
        return Refresher.audioSettings;
    }
}
