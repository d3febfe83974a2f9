package unnamed;

/**
 * Packs a pick tag: each field masked to its own bits of one long, no two fields overlapping.
 * Bits 0-6 tile x, 7-13 tile y, 14-16 type, 17 active, 18-33 entity index, 34-49 type id,
 * 50-63 view id (so -1 keeps all its 14 bits set).
 */
public class Tags {
    static long create(int entityIndex, int tileX, int tileY, int type, boolean active, int typeId, int viewId, byte guard) {
        // The masks keep out-of-range fields from spilling into their neighbours. For example,
        // tile x 130 keeps only 130 & 127 = 2.
        return (tileX & 0x7FL)
                | (tileY & 0x7FL) << 7
                | (type & 0x7L) << 14
                | (active ? 1L : 0L) << 17
                | (entityIndex & 0xFFFFL) << 18
                | (typeId & 0xFFFFL) << 34
                | (viewId & 0x3FFFL) << 50;
    }
}
