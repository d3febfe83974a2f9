package unnamed;

/**
 * Starts, rewinds and replays the sequence of an {@link Animator}.
 */
public class ModelContext {
    static boolean isRunning(Animator animator, int guard) {
        return animator.sequence != null;
    }

    // Restarts the loop: back to the first frame, counting one more loop.
    static void replay(Animator animator, int guard) {
        animator.frame = 0;
        animator.frameCycle = 0;
        animator.loopCount++;
    }

    // Rewinds to the first frame as if the sequence had just started.
    static void reset(Animator animator, int guard) {
        animator.frame = 0;
        animator.frameCycle = 0;
        animator.loopCount = 0;
    }

    // Id -1 stops the animation.
    static void setSequence(Animator animator, int animId, int guard) {
        // Sets the id without rewinding, so frame and frameCycle keep their values.
        animator.sequenceId = animId;
        // The sequence is loaded only for a real id; -1 clears it, so isRunning gives false.
        animator.sequence = animId == -1 ? null : SeqAnimation.loadSequence(animId);
    }
}
