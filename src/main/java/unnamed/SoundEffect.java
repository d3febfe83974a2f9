package unnamed;

/**
 * An effect applied to a track.
 */
public class SoundEffect {
}
