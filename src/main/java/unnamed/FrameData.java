package unnamed;

/**
 * Skeletal data: a translation per bone for each frame, with the skeleton that maps each bone to a
 * vertex group. File (animation archive, group = skeletal id, file 0): u16 skeleton id, u16 frame
 * count, u8 bone count, then for each frame and each bone s16 dx, s16 dy, s16 dz, all big-endian.
 * The skeleton (see FrameTransform) is read when it is first asked for, so the data is loaded only
 * once its skeleton exists.
 */
public class FrameData {
    FrameTransform transform;

    final Archive skeletonArchive;
    final int skeletonId;
    final int boneCount;
    // offsets[frame][3 * bone + axis]
    final int[][] offsets;

    FrameData(Archive skeletonArchive, byte[] data) {
        this.skeletonArchive = skeletonArchive;
        SpriteDecoder buffer = new SpriteDecoder(data);
        skeletonId = buffer.readUnsignedShort((short) 0);
        // The frame count is read before the bone count, in the order the file holds them.
        offsets = new int[buffer.readUnsignedShort((short) 0)][];
        boneCount = buffer.readUnsignedByte(0);
        for (int frame = 0; frame < offsets.length; frame++) {
            // Three values per bone, x, y, z: bone 2's dz is at 8.
            offsets[frame] = new int[3 * boneCount];
            for (int i = 0; i < 3 * boneCount; i++) {
                // The short cast makes 0xFFFF read as -1.
                offsets[frame][i] = (short) buffer.readUnsignedShort((short) 0);
            }
        }
    }

    // Reads the skeleton if it is not read yet; true once it is.
    boolean isLoaded(byte guard) {
        // A missing skeleton is asked for again on every call, so it can be picked up once it
        // arrives.
        if (transform == null) {
            byte[] data = Archive.getFile(skeletonArchive, skeletonId, 0, 0);
            if (data != null) {
                transform = new FrameTransform(data);
            }
        }
        return transform != null;
    }

    boolean isReady(byte guard) {
        // Does the same check as isLoaded, including its load attempt.
        return isLoaded(guard);
    }
}
