package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The program's one byte buffer: big-endian reads and writes over a byte array, bit access for
 * packets, and the sprite loader. The position is kept in {@code offset}, stored times 715532833
 * (read as {@code offset * 140499425}).
 *
 * <p>The A, B and C variants are this protocol's byte transforms. A byte marked A is sent as the
 * value plus 128, B as its negation, C as 128 minus the value (all mod 256). A short A is big-endian
 * with its low byte A; a short B is little-endian; a short C is little-endian with its low byte A.
 * An int A is little-endian; an int B sends its bytes in the order 2, 3, 0, 1 (byte 0 the lowest).
 */
public class SpriteDecoder {
    byte[] array;
    int offset;
    int bitPosition;

    SpriteDecoder(byte[] array) {
        this.array = array;
    }

    SpriteDecoder(int capacity) {
        this(new byte[capacity]);
    }

    int position() {
        // Every read and write of the position goes through this pair, so offset is never used
        // raw.
        return offset * 140499425;
    }

    void setPosition(int position) {
        offset = position * 715532833;
    }

    int next() {
        int position = position();
        // The position advances before the return, so the byte returned is the one at the old
        // position.
        setPosition(position + 1);
        // & 255 turns the signed Java byte into 0..255.
        return array[position] & 255;
    }

    void writeByte(int value, int guard) {
        int position = position();
        array[position] = (byte) value;
        setPosition(position + 1);
    }

    // Fills the placeholder byte that stands before the last `length` bytes written.
    void writeLengthByte(int length, int guard) {
        // For example, after 5 body bytes at position 10, the placeholder is at index 4. A length
        // over 255 keeps only its low byte.
        array[position() - length - 1] = (byte) length;
    }

    int readUnsignedByte(int guard) {
        return next();
    }

    byte readByte(int guard) {
        return (byte) next();
    }

    int readUnsignedByteA(int guard) {
        // Subtracts 128 mod 256; for example, a sent 130 reads as 2.
        return next() - 128 & 255;
    }

    byte readByteA(byte guard) {
        return (byte) (next() - 128);
    }

    int readUnsignedShort(short guard) {
        // Java evaluates operands left to right, so the first byte read becomes the high byte.
        return next() << 8 | next();
    }

    int readUnsignedShortA(int guard) {
        // The high byte is plain and the low byte is A, since & binds tighter than |.
        return next() << 8 | next() - 128 & 255;
    }

    int readUnsignedShortB(int guard) {
        return next() | next() << 8;
    }

    int readInt(short guard) {
        return next() << 24 | next() << 16 | next() << 8 | next();
    }

    int readIntA(byte guard) {
        return next() | next() << 8 | next() << 16 | next() << 24;
    }

    int readIntB(byte guard) {
        // For example, the bytes 03 04 01 02 give 0x04030201.
        return next() << 16 | next() << 24 | next() | next() << 8;
    }

    // One byte for values below 128, else two bytes with the top bit set, reaching 32767.
    int readSmart(int guard) {
        int peek = array[position()] & 255;
        // Peeks without moving the position. The two-byte form drops the flag bit, so 0x80 0x05
        // reads as 5.
        return peek < 128 ? next() : readUnsignedShort((short) 0) - 32768;
    }

    // The characters up to a 0 byte, which is consumed.
    String readString(int guard) {
        int start = position();
        int end = start;
        // With no 0 byte ahead, the scan runs past the array and throws an index exception.
        while (array[end] != 0) {
            end++;
        }
        // The position moves past the terminator, which is not part of the returned text.
        setPosition(end + 1);
        return new String(array, start, end - start, StandardCharsets.ISO_8859_1);
    }

    void startBits(int guard) {
        // Bit access begins at the current byte boundary.
        bitPosition = position() * 8;
    }

    // Reads `count` bits (up to 32), most significant first.
    int readBits(int count, byte guard) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // Bit 0 of each byte is its top bit. For example, position 10 reads byte 1 at shift 5.
            value = value << 1 | (array[bitPosition >> 3] >> 7 - (bitPosition & 7)) & 1;
        }
        return value;
    }

    int bitsLeft(int length, int guard) {
        // length is in bytes; the result is the number of bits still unread.
        return length * 8 - bitPosition;
    }

    void endBits(byte guard) {
        // Rounds up to a whole byte, skipping the rest of a partly read byte. For example, 13 bits
        // read leaves the position at 2.
        setPosition((bitPosition + 7) / 8);
    }

    static SpriteData loadSprite(Archive archive, int spriteId, byte guard) {
        // Sprite file, big-endian: u16 maxWidth, u16 maxHeight, u16 offsetX, u16 offsetY, u16 width,
        // u16 height, u16 palette count n, n int32 RGB colours, then width*height u8 palette
        // indices, row-major. The width x height region sits at (offsetX, offsetY) on the canvas.
        byte[] file = Archive.getFile(archive, spriteId, 0);
        // A missing file gives null rather than a sprite.
        if (file == null) {
            return null;
        }
        SpriteDecoder reader = new SpriteDecoder(file);
        SpriteData sprite = new SpriteData();
        sprite.maxWidth = reader.readUnsignedShort((short) 0);
        sprite.maxHeight = reader.readUnsignedShort((short) 0);
        sprite.offsetX = reader.readUnsignedShort((short) 0);
        sprite.offsetY = reader.readUnsignedShort((short) 0);
        sprite.width = reader.readUnsignedShort((short) 0);
        sprite.height = reader.readUnsignedShort((short) 0);
        // The count comes first, so a count of 0 is valid and no colours are read.
        sprite.palette = new int[reader.readUnsignedShort((short) 0)];
        for (int i = 0; i < sprite.palette.length; i++) {
            sprite.palette[i] = reader.readInt((short) 0);
        }
        // Only the trimmed region's indices are stored; SpriteData.normalize pads them to the
        // canvas.
        sprite.indices = new byte[sprite.width * sprite.height];
        for (int i = 0; i < sprite.indices.length; i++) {
            sprite.indices[i] = reader.readByte(0);
        }
        return sprite;
    }
}
