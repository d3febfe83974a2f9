package unnamed;

/**
 * The fixed data of an entity type: the appearance defaults a sprite takes when its update does
 * not send them, the sizes of its colour tables, and its turn speed. The appearance fields are
 * stored encoded (see EntityDefinitions); turnSpeed is plain.
 */
public class EntityDefinition {
    /**
     * Each default is its plain value (-1 for ids, 128 for sizes) times the field's factor, the
     * same factor EntityDefinitions applies when reading.
     */
    int amuletId = -1 * 201507819;

    int bootsId = -1 * 807909939;

    int capeId = -1 * -922758053;

    int chestId = -1 * 1378154819;

    int handId = -1 * -773492843;

    int headAccessoryId = -1 * 93731901;

    int legsId = -1 * 776727699;

    short[] quantizationTable;

    short[] replacementTable;

    int ringId = -1 * -284817245;

    int sizeD = 128 * 1780581327;

    int sizeX = 128 * -321561223;

    int sizeY = 128 * -1378146885;

    int sizeZ = 128 * -793696615;

    int spriteId = -1 * 1756737537;

    int theta = -1 * 89319003;

    /**
     * Plain, unlike the other fields; opcode 18 stores it as read.
     */
    int turnSpeed = 32;

    int weaponId = -1 * -324407571;
}
