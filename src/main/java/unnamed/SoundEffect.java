package unnamed;

public class SoundEffect {
}
