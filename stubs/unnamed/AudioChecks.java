// Stand-in for the sound device's readiness check: keeps each player asked about and answers `ready`.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AudioChecks {
    static final List<TrackPlayer> asked = new ArrayList<>();
    static boolean ready;

    static boolean isReady(TrackPlayer player, int guard) {
        asked.add(player);
        return ready;
    }
}
