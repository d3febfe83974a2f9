package unnamed;

public class ModelContext {
    static boolean isRunning(Animator animator, int guard) {
        return false;
    }

    static void replay(Animator animator, int guard) {
    }

    static void reset(Animator animator, int guard) {
    }

    static void setSequence(Animator animator, int animId, int guard) {
    }
}
