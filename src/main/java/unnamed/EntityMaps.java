package unnamed;

/**
 * Puts entities into a view's table.
 */
public class EntityMaps {
    static void put(EntityTable table, EntitySprite sprite, int index) {
        table.entries.put(index, sprite);
        // The back-link lets the sprite be unlinked later; an entry already at that index is
        // replaced.
        sprite.table = table;
    }
}
