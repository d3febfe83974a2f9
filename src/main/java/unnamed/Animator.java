package unnamed;

/**
 * The animation state of one sprite: the running sequence, its id (-1 for none) and where it is.
 */
public class Animator {
    /**
     * -1 means no sequence; ModelContext.setSequence leaves sequence null for it.
     */
    int sequenceId = -1;

    SeqAnimation sequence;

    int frame;

    int frameCycle;

    int loopCount;

    SeqAnimation getSequence(int guard) {
        return sequence;
    }
}
