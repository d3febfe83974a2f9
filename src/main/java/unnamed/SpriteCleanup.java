package unnamed;

public class SpriteCleanup {
    static void release(EntitySprite sprite) {
    }
}
