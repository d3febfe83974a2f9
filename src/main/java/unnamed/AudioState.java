package unnamed;

/**
 * Whether the audio system is up.
 */
public class AudioState {
    /**
     * False until something sets it, so audio starts off inactive.
     */
    static boolean active;

    static boolean isActive(byte guard) {
        return active;
    }
}
