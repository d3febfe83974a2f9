package unnamed;

/**
 * A skeleton: for each slot (a legacy frame's transform slot, or a skeletal bone) the vertex group
 * it moves. File (skeleton archive, group = skeleton id, file 0): u8 count, then count x u8 group.
 */
public class FrameTransform {
    final int[] groups;

    FrameTransform(byte[] data) {
        SpriteDecoder buffer = new SpriteDecoder(data);
        // The count is one byte, so a skeleton has at most 255 slots.
        groups = new int[buffer.readUnsignedByte(0)];
        for (int i = 0; i < groups.length; i++) {
            // Slot i moves vertex group groups[i].
            groups[i] = buffer.readUnsignedByte(0);
        }
    }
}
