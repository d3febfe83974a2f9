package unnamed;

/**
 * One music track: its state flags, effect, volume (stored times 1125702865), current volume and
 * player.
 */
public class AudioTrack {
    float currentVolume;

    SoundEffect effect;

    boolean fadingOut;

    boolean finished;

    TrackPlayer player;

    boolean stopRequested;

    /**
     * Stored times 1125702865, so a raw read is not the volume.
     */
    int volume;

    boolean volumeLocked;
}
