package unnamed;

public class SettingsAccess {
    static int getVolume(Preferences settings, int guard) {
        return 0;
    }
}
