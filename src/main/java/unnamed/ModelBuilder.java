package unnamed;

/**
 * The model being animated: vertex positions and each vertex's group. The to* methods give a copy
 * that the pose and rotate methods then change. A frame moves every vertex of a group by the
 * group's translation. Rotations are quarter turns about the vertical (y) axis, counter-clockwise
 * in the x-z plane: one turn takes (x, z) to (-z, x).
 */
public class ModelBuilder implements net.runelite.api.Model {
    final int[] verticesX;
    final int[] verticesY;
    final int[] verticesZ;
    final int[] vertexGroups;
    // Set by the copy: the frame data it is posed with was not (fully) ready.
    boolean notReady;
    // Set by finishAnimation, once a layered pose is complete.
    boolean finished;

    ModelBuilder(int[] verticesX, int[] verticesY, int[] verticesZ, int[] vertexGroups) {
        this.verticesX = verticesX;
        this.verticesY = verticesY;
        this.verticesZ = verticesZ;
        this.vertexGroups = vertexGroups;
    }

    ModelBuilder copy(boolean notReady) {
        // Positions are cloned so posing never changes the source; groups are shared, as nothing
        // here writes them.
        ModelBuilder copy = new ModelBuilder(verticesX.clone(), verticesY.clone(), verticesZ.clone(), vertexGroups);
        copy.notReady = notReady;
        return copy;
    }

    /**
     * Moves every vertex whose group matches; a group with no vertices moves nothing.
     */
    void translate(int group, int dx, int dy, int dz) {
        for (int v = 0; v < vertexGroups.length; v++) {
            if (vertexGroups[v] == group) {
                verticesX[v] += dx;
                verticesY[v] += dy;
                verticesZ[v] += dz;
            }
        }
    }

    // A null mask holds every group; invert applies the frame to the groups outside the mask.
    void move(ModelData frameSet, int frameFile, int[] mask, boolean invert, int num, int den) {
        // A frame id past the end of the set, or an undecoded null frame, leaves the model
        // unchanged.
        AnimFrame frame = frameFile < frameSet.frames.length ? frameSet.frames[frameFile] : null;
        if (frame == null) {
            return;
        }
        for (int i = 0; i < frame.slots.length; i++) {
            // The frame's slot maps to a vertex group through the frame set's skeleton.
            int group = frameSet.skeleton.groups[frame.slots[i]];
            boolean inMask = mask == null;
            // Any match puts the group in the mask.
            for (int j = 0; mask != null && j < mask.length; j++) {
                inMask |= mask[j] == group;
            }
            // Unequal means: listed groups move without invert, unlisted ones with it.
            if (inMask != invert) {
                // Multiplying before dividing keeps precision; division rounds toward zero, so dx
                // 10 at 1/3 moves 3.
                translate(group, frame.dx[i] * num / den, frame.dy[i] * num / den, frame.dz[i] * num / den);
            }
        }
    }

    void applyFrame(ModelData frameSet, int frameFile) {
        move(frameSet, frameFile, null, false, 1, 1);
    }

    // Without invert, only the groups listed in the mask move; with it, only the others.
    static void applyMaskedFrame(ModelBuilder result, ModelData frameSet, int frameFile, int[] groupMask, boolean invert) {
        result.move(frameSet, frameFile, groupMask, invert, 1, 1);
    }

    // Without invert, only the bones flagged in the mask move; with it, only the others. The bones
    // map to groups through the given skeleton. The last flag does not change the pose.
    void applyMaskedSkeletalFrame(FrameTransform transform, FrameData frameData, int frame, boolean[] boneMask, boolean invert, boolean otherNotSkeletal) {
        // frame must be below the data's frame count, or this throws.
        int[] offsets = frameData.offsets[frame];
        for (int bone = 0; bone < frameData.boneCount; bone++) {
            // A null mask holds every bone, which is how applySkeletalFrame calls it.
            if ((boneMask == null || boneMask[bone]) != invert) {
                // The bone index selects the same bone in the skeleton and in the offsets.
                translate(transform.groups[bone], offsets[3 * bone], offsets[3 * bone + 1], offsets[3 * bone + 2]);
            }
        }
    }

    // The first frame moves the groups in the mask, the other frame the groups outside it.
    void applyMergedFrames(ModelData frameSet, int frameFile, ModelData otherSet, int otherFile, int[] groupMask) {
        move(frameSet, frameFile, groupMask, false, 1, 1);
        // Inverting the same mask means each group moves by exactly one of the two frames.
        move(otherSet, otherFile, groupMask, true, 1, 1);
    }

    void applySkeletalFrame(FrameData frameData, int frame) {
        // Uses the data's own skeleton, so isLoaded must have read it first; otherwise this throws
        // for any data with bones.
        applyMaskedSkeletalFrame(frameData.transform, frameData, frame, null, false, false);
    }

    void finishAnimation() {
        finished = true;
    }

    // Moves by frame * (frameLength - progress) / frameLength plus next * progress / frameLength;
    // without a next set, by the frame alone.
    void interpolateFrames(ModelData frameSet, int frameFile, ModelData nextSet, int nextFile, int progress, int frameLength) {
        if (nextSet == null) {
            // With no next frame there is nothing to blend toward.
            applyFrame(frameSet, frameFile);
            return;
        }
        // Example: progress 1 of 4 moves 3/4 of this frame plus 1/4 of the next, each part rounded
        // on its own.
        move(frameSet, frameFile, null, false, frameLength - progress, frameLength);
        move(nextSet, nextFile, null, false, progress, frameLength);
    }

    void rotate(int quarterTurns) {
        // Each pass is one quarter turn: (1, 5) becomes (-5, 1). Four passes give the start back,
        // and zero or fewer do nothing.
        for (int turn = 0; turn < quarterTurns; turn++) {
            for (int v = 0; v < verticesX.length; v++) {
                int x = verticesX[v];
                verticesX[v] = -verticesZ[v];
                verticesZ[v] = x;
            }
        }
    }

    /**
     * Two quarter turns: (x, z) becomes (-x, -z).
     */
    void rotateCcw180() {
        rotate(2);
    }

    /**
     * Three quarter turns: (x, z) becomes (z, -x).
     */
    void rotateCcw270() {
        rotate(3);
    }

    static void rotateCcw90(ModelBuilder model) {
        model.rotate(1);
    }

    /**
     * The same turn as rotateCcw180.
     */
    void rotateY180Ccw() {
        rotate(2);
    }

    void rotateY270Ccw() {
        rotate(3);
    }

    void rotateY90Ccw() {
        rotate(1);
    }

    /**
     * All four to* methods make the same copy; the flag only marks whether the frame data was
     * ready.
     */
    ModelBuilder toAnimatable(boolean notReady) {
        return copy(notReady);
    }

    ModelBuilder toAnimatableLight(boolean notReady) {
        return copy(notReady);
    }

    ModelBuilder toInterpolatable(boolean notReady) {
        return copy(notReady);
    }

    ModelBuilder toSequenceModel(boolean notReady) {
        return copy(notReady);
    }
}
