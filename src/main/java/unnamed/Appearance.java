package unnamed;

/**
 * A buffer over an appearance or a definition file, and the C and B readers of the packet buffer.
 */
public class Appearance extends SpriteDecoder {
    Appearance(byte[] data) {
        super(data);
    }

    // Opcode 13: a 4-byte signed big-endian skeletal id, -1 for none.
    int readFrameRef(short guard) {
        return readInt((short) 0);
    }

    // Opcode 16: one unsigned byte.
    int readPriority(int guard) {
        return readUnsignedByte(0);
    }

    static int readShortC(SpriteDecoder buffer, byte guard) {
        // The short cast makes values of 0x8000 and above negative.
        return (short) readUnsignedShortC(buffer, 0);
    }

    static int readUnsignedByteB(SpriteDecoder buffer, int guard) {
        // B form: the byte is negated, so a sent 0xFF reads as 1.
        return -buffer.next() & 255;
    }

    static int readUnsignedByteC(SpriteDecoder buffer, int guard) {
        // C form: 128 minus the byte, so a sent 0x80 reads as 0.
        return 128 - buffer.next() & 255;
    }

    static int readUnsignedShortC(SpriteDecoder buffer, int guard) {
        // The low byte comes first with 128 taken off, then the high byte: 0x81, 0x02 give 0x0201.
        return (buffer.next() - 128 & 255) | buffer.next() << 8;
    }
}
