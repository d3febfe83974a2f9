package unnamed;

public class FrameMath {
    static int loadState(int id, int guard) {
        return 0;
    }
}
