package unnamed;

/**
 * Frees a removed sprite: unlinks it from its view's table, so the index starts afresh next time.
 */
public class SpriteCleanup {
    static void release(EntitySprite sprite) {
        if (sprite.table != null) {
            sprite.table.entries.remove(sprite.index, sprite);
            // Cleared so that a second release does nothing.
            sprite.table = null;
        }
    }
}
