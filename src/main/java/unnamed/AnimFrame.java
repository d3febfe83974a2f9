package unnamed;

/**
 * One frame of a legacy frame set: a list of translations, each moving the vertex group of one
 * skeleton slot. File (frame archive, group = frame set, file = frame): u16 skeleton id, u8 count,
 * then count x {u8 slot, s16 dx, s16 dy, s16 dz}, all big-endian.
 */
public class AnimFrame {
    // True once the frame's file has been decoded.
    boolean ready;
    final int skeletonId;
    final int[] slots;
    final int[] dx;
    final int[] dy;
    final int[] dz;

    AnimFrame(byte[] data) {
        SpriteDecoder buffer = new SpriteDecoder(data);
        // The id and count come first, so the four arrays below can be sized before any
        // translation is read.
        skeletonId = buffer.readUnsignedShort((short) 0);
        int count = buffer.readUnsignedByte(0);
        // All four arrays share one length, one entry per translation.
        slots = new int[count];
        dx = new int[count];
        dy = new int[count];
        dz = new int[count];
        for (int i = 0; i < count; i++) {
            slots[i] = buffer.readUnsignedByte(0);
            // Read unsigned, then cast to short, so 0xFFFF gives -1 and the range is -32768 to
            // 32767.
            dx[i] = (short) buffer.readUnsignedShort((short) 0);
            dy[i] = (short) buffer.readUnsignedShort((short) 0);
            dz[i] = (short) buffer.readUnsignedShort((short) 0);
        }
        ready = true;
    }
}
