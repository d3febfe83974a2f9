package unnamed;

public class AudioTrack {
    float currentVolume;

    SoundEffect effect;

    boolean fadingOut;

    boolean finished;

    TrackPlayer player;

    boolean stopRequested;

    int volume;

    boolean volumeLocked;
}
