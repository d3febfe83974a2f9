package unnamed;

public class ModelBuilder implements net.runelite.api.Model {
    void applyFrame(ModelData frameSet, int frameFile) {
    }

    static void applyMaskedFrame(ModelBuilder result, ModelData frameSet, int frameFile, int[] recolorTable, boolean flag) {
    }

    void applyMaskedSkeletalFrame(FrameTransform transform, FrameData frameData, int frame, boolean[] skipFlags, boolean flag, boolean otherNotSkeletal) {
    }

    void applyMergedFrames(ModelData frameSet, int frameFile, ModelData otherSet, int otherFile, int[] recolorTable) {
    }

    void applySkeletalFrame(FrameData frameData, int frame) {
    }

    void applySkeletalFrameLegacy(FrameData frameData, int frame) {
    }

    void finishAnimation() {
    }

    void interpolateFrames(ModelData frameSet, int frameFile, ModelData nextSet, int nextFile, int progress, int frameLength) {
    }

    void rotateCcw180() {
    }

    void rotateCcw270() {
    }

    static void rotateCcw90(ModelBuilder model) {
    }

    void rotateY180Ccw() {
    }

    void rotateY270Ccw() {
    }

    void rotateY90Ccw() {
    }

    ModelBuilder toAnimatable(boolean notReady) {
        return null;
    }

    ModelBuilder toAnimatableLight(boolean notReady) {
        return null;
    }

    ModelBuilder toFallbackModel(boolean notReady) {
        return null;
    }

    ModelBuilder toInterpolatable(boolean notReady) {
        return null;
    }

    ModelBuilder toSequenceModel(boolean notReady) {
        return null;
    }

    ModelBuilder toSharedModel(boolean notReady) {
        return null;
    }
}
