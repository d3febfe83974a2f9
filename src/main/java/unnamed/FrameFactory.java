package unnamed;

public class FrameFactory {
    static FrameData create(Archive animationArchive, Archive skeletonArchive, int id, int guard) {
        return null;
    }
}
