package unnamed;

public class FrameData {
    FrameTransform transform;

    int weight;

    boolean isLoaded(byte guard) {
        return false;
    }

    boolean isReady(byte guard) {
        return false;
    }
}
