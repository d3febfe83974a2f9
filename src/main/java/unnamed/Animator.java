package unnamed;

public class Animator {
    SeqAnimation getSequence(int guard) {
        return null;
    }
}
