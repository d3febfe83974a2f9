package unnamed;

public class Appearance {
    Appearance(byte[] data) {
    }

    int readFrameRef(short guard) {
        return 0;
    }

    int readPriority(int guard) {
        return 0;
    }

    static int readShortC(SpriteDecoder buffer, byte guard) {
        return 0;
    }

    int readUnsignedByte(int guard) {
        return 0;
    }

    static int readUnsignedByteB(SpriteDecoder buffer, int guard) {
        return 0;
    }

    static int readUnsignedByteC(SpriteDecoder buffer, int guard) {
        return 0;
    }

    int readUnsignedShort(short guard) {
        return 0;
    }

    static int readUnsignedShortC(SpriteDecoder buffer, int guard) {
        return 0;
    }
}
