package unnamed;

/**
 * A legacy frame set: every frame file of one frame-archive group (see AnimFrame for the format),
 * indexed by file id, plus the skeleton named by the first file's skeleton id.
 */
public class ModelData {
    AnimFrame[] frames;

    FrameTransform skeleton;

    ModelData(Archive frameArchive, Archive skeletonArchive, int id) {
        int[] fileIds = Archive.getFileIds(frameArchive, id, 0);
        // The array is sized by the last listed file id plus one, so the ids must end with the
        // largest. Ids that are not listed leave null slots, and an empty list throws here.
        frames = new AnimFrame[fileIds[fileIds.length - 1] + 1];
        for (int file : fileIds) {
            frames[file] = new AnimFrame(Archive.getFile(frameArchive, id, file, 0));
            // Only the first frame's skeleton id is loaded. Every later frame is taken to share
            // that skeleton.
            if (skeleton == null) {
                skeleton = new FrameTransform(Archive.getFile(skeletonArchive, frames[file].skeletonId, 0, 0));
            }
        }
    }

    // Whether the set holds a decoded frame for this file.
    boolean isReady(int frameFile, byte guard) {
        return frameFile < frames.length && frames[frameFile] != null && frames[frameFile].ready;
    }
}
