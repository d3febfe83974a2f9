package unnamed;

/**
 * Skeletal data by id, through SeqAnimation.loadFrameD.
 */
public class FrameLoader {
    static FrameData get(int id, int guard) {
        // The guard is not passed on; only the id selects the data.
        return SeqAnimation.loadFrameD(id);
    }
}
