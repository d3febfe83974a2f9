package unnamed;

public class AudioPlayer {
    static void start(java.util.ArrayList updates, int delay, int fadeIn, int fadeOut, int interval, boolean flag, int guard) {
    }
}
