package unnamed;

public class EntityMaps {
    static void put(EntityTable table, EntitySprite sprite, int index) {
    }
}
