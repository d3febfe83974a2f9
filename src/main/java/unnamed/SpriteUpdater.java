package unnamed;

/**
 * Copies onto a sprite what it takes from its definition.
 */
public class SpriteUpdater {
    static void applyDefinition(EntitySprite sprite, byte guard) {
        // The definition's value is stored into the sprite's field with the store factor.
        sprite.turnSpeed = sprite.definition.turnSpeed * 543511583;
    }
}
