package unnamed;

public class AudioTracks {
    static int delay;

    static int fadeIn;

    static int fadeOut;

    static int interval;

    static java.util.Collection pending;

    static java.util.List playing;
}
