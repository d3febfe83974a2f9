package unnamed;

/**
 * Reads settings out of the preferences.
 */
public class SettingsAccess {
    static int getVolume(Preferences settings, int guard) {
        // Returns the stored volume as it is; no range check is applied.
        return settings.volume;
    }
}
