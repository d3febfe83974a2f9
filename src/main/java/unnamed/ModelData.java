package unnamed;

public class ModelData {
    ModelData(Archive frameArchive, Archive skeletonArchive, int id) {
    }

    AnimFrame[] frames;

    boolean isReady(int frameFile, byte guard) {
        return false;
    }
}
