package unnamed;

public class TrackPlayer {
    void setVolume(int volume, byte guard) {
    }
}
