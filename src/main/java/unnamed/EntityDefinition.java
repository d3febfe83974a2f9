package unnamed;

public class EntityDefinition {
    int amuletId;

    int bootsId;

    int capeId;

    int chestId;

    int handId;

    int headAccessoryId;

    int legsId;

    short[] quantizationTable;

    short[] replacementTable;

    int ringId;

    int sizeD;

    int sizeX;

    int sizeY;

    int sizeZ;

    int spriteId;

    int theta;

    int weaponId;
}
