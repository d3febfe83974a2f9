package unnamed;

public class FrameLoader {
    static FrameData get(int id, int guard) {
        return null;
    }
}
