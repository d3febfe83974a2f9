package unnamed;

public class AudioState {
    static boolean isActive(byte guard) {
        return false;
    }
}
