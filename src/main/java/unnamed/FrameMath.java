package unnamed;

/**
 * The load state of skeletal data (0 loaded, 1 loading, 2 missing), through SeqAnimation.getLoadStateById.
 */
public class FrameMath {
    static int loadState(int id, int guard) {
        // The values follow SeqAnimation: 0 loaded, 1 loading, 2 missing.
        return SeqAnimation.getLoadStateById(id);
    }
}
