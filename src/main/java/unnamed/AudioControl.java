package unnamed;

public class AudioControl {
    static void stop(int first, int second, byte guard) {
    }
}
