package unnamed;

/**
 * The player's settings: the sound volume (0..255) and the path of the file they are saved to.
 */
public class Preferences {
    int volume;

    String file = "preferences.dat";

    void storeVolume(int volume, byte guard) {
        this.volume = volume;
    }

    // The settings written into a new buffer: the volume as one byte.
    Appearance snapshot() {
        Appearance buffer = new Appearance(new byte[1]);
        // The volume fills one byte, so values outside 0..255 keep only their low eight bits.
        buffer.writeByte(volume, 0);
        return buffer;
    }
}
