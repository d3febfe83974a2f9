package unnamed;

public class SpriteUpdater {
    static void applyDefinition(EntitySprite sprite, byte guard) {
    }
}
