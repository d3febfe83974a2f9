package unnamed;

public class SoundDefaults {
    static SoundEffect defaultEffect;
}
