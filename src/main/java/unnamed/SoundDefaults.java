package unnamed;

/**
 * The sound defaults: the effect a restarted track takes.
 */
public class SoundDefaults {
    /**
     * One shared instance, so every restarted track receives this same object.
     */
    static SoundEffect defaultEffect = new SoundEffect();
}
