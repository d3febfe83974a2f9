package unnamed;

public class SpriteDecoder {
    int offset;

    void writeByte(int value, int guard) {
    }

    void writeLengthByte(int length, int guard) {
    }

    int bitsLeft(int length, int guard) {
        return 0;
    }

    void endBits(byte guard) {
    }

    static SpriteData loadSprite(Archive archive, int spriteId, byte guard) {
        return null;
    }

    int readBits(int count, byte guard) {
        return 0;
    }

    byte readByte(int guard) {
        return 0;
    }

    byte readByteA(byte guard) {
        return 0;
    }

    int readInt(short guard) {
        return 0;
    }

    int readIntA(byte guard) {
        return 0;
    }

    int readIntB(byte guard) {
        return 0;
    }

    int readSmart(int guard) {
        return 0;
    }

    String readString(int guard) {
        return null;
    }

    int readUnsignedByte(int guard) {
        return 0;
    }

    int readUnsignedByteA(int guard) {
        return 0;
    }

    int readUnsignedShort(short guard) {
        return 0;
    }

    int readUnsignedShortA(int guard) {
        return 0;
    }

    int readUnsignedShortB(int guard) {
        return 0;
    }

    void startBits(int guard) {
    }
}
