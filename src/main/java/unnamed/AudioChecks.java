package unnamed;

public class AudioChecks {
    static boolean isReady(TrackPlayer player, int guard) {
        return false;
    }
}
