package unnamed;

/**
 * Creates skeletal data from file 0 of group `id` of the animation archive (format in FrameData).
 */
public class FrameFactory {
    // Null when the file is missing.
    static FrameData create(Archive animationArchive, Archive skeletonArchive, int id, int guard) {
        byte[] data = Archive.getFile(animationArchive, id, 0, guard);
        // The skeleton is not read here; FrameData.isLoaded reads it when it is first asked for.
        return data == null ? null : new FrameData(skeletonArchive, data);
    }
}
