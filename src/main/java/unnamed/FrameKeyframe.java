package unnamed;

/**
 * One record of a sequence's opcode 14 (a u16 value and four bytes), kept as read.
 */
public class FrameKeyframe {
    final int idValue;
    final int firstByte;
    final int secondByte;
    final int thirdByte;
    final int fourthByte;

    /**
     * The values are kept unchanged, in the order they are read.
     */
    FrameKeyframe(int idValue, int firstByte, int secondByte, int thirdByte, int fourthByte) {
        this.idValue = idValue;
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.thirdByte = thirdByte;
        this.fourthByte = fourthByte;
    }
}
