package unnamed;

/**
 * Loads entity definitions from group 9 of {@code Archives.configs} (file = definition id) and
 * caches them. A missing file gives the defaults. The file is a list of opcodes, each one byte
 * followed by its value, ended by a 0 byte:
 * 1-4 sizeX, sizeY, sizeD, sizeZ; 5-15 headAccessoryId, weaponId, theta, chestId, legsId,
 * bootsId, handId, capeId, amuletId, ringId, spriteId (each an unsigned short);
 * 16 replacementTable and 17 quantizationTable (a byte count, then that many shorts);
 * 18 turnSpeed (an unsigned short).
 */
public class EntityDefinitions {
    static final int GROUP = 9;

    // Stands between the end offset and the packet length in the sync decoder's length error.
    static char separator = ' ';

    /**
     * 64 is passed to the cache as its size.
     */
    static ReferenceCache cache = new ReferenceCache(64);

    static EntityDefinition get(int id, int guard) {
        // On a miss the definition is read again from the archive.
        EntityDefinition definition = (EntityDefinition) cache.get(id);
        if (definition != null) {
            return definition;
        }
        definition = new EntityDefinition();
        // A missing file leaves every field at its default.
        byte[] data = Archives.configs.getFile(GROUP, id, 0);
        if (data != null) {
            Appearance buffer = new Appearance(data);
            for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
                readOpcode(definition, buffer, opcode);
            }
        }
        // Defaults from a missing file go into the cache as well.
        ReferenceCache.put(cache, definition, id);
        return definition;
    }

    static void readOpcode(EntityDefinition definition, Appearance buffer, int opcode) {
        // Opcodes 16 and 17 hold a variable-length table, so they are handled before the fixed
        // two-byte value is read.
        if (opcode == 16 || opcode == 17) {
            // The count is one unsigned byte, so a table holds at most 255 shorts.
            short[] table = new short[buffer.readUnsignedByte(0)];
            for (int i = 0; i < table.length; i++) {
                // The short cast makes values of 0x8000 and above negative.
                table[i] = (short) buffer.readUnsignedShort((short) 0);
            }
            if (opcode == 16) {
                definition.replacementTable = table;
            } else {
                definition.quantizationTable = table;
            }
            return;
        }
        // Every other opcode takes exactly one unsigned short, so it is read once, before the
        // switch.
        int value = buffer.readUnsignedShort((short) 0);
        switch (opcode) {
            // Each value is stored times the same factor as its default in EntityDefinition.
            case 1: definition.sizeX = value * -321561223; break;
            case 2: definition.sizeY = value * -1378146885; break;
            case 3: definition.sizeD = value * 1780581327; break;
            case 4: definition.sizeZ = value * -793696615; break;
            case 5: definition.headAccessoryId = value * 93731901; break;
            case 6: definition.weaponId = value * -324407571; break;
            case 7: definition.theta = value * 89319003; break;
            case 8: definition.chestId = value * 1378154819; break;
            case 9: definition.legsId = value * 776727699; break;
            case 10: definition.bootsId = value * 807909939; break;
            case 11: definition.handId = value * -773492843; break;
            case 12: definition.capeId = value * -922758053; break;
            case 13: definition.amuletId = value * 201507819; break;
            case 14: definition.ringId = value * -284817245; break;
            case 15: definition.spriteId = value * 1756737537; break;
            case 18: definition.turnSpeed = value; break;
            // An unknown opcode stops the load, because the length of its value is unknown and the
            // following bytes cannot be placed.
            default: throw new IllegalStateException("opcode " + opcode);
        }
    }
}
