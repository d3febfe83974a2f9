package unnamed;

public class Preferences {
    void storeVolume(int volume, byte guard) {
    }

    Appearance snapshot() {
        return null;
    }
}
