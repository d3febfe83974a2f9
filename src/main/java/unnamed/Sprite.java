package unnamed;

public class Sprite {
    int tickCount;

    static void addEffect(Sprite sprite, int index, int p, int high, int low, int guard) {
    }

    static void addSplat(Sprite sprite, int overlayOffset, int arg4, int arg3, int arg5, int cycle, int byteCount, int guard) {
    }

    void onTickChanged(int guard) {
    }

    static void place(Sprite sprite, int x, int y, int guard) {
    }

    void queueGraphic(int first, int cycle, int second, int third, int fourth, int fifth, int guard) {
    }

    static void setGraphic(Sprite sprite, int first, int second, int third, int fourth, int cycle, int fifth, int guard) {
    }

    static void setOffsets(Sprite sprite, int first, int second, int third, int fourth, int guard) {
    }

    void setSequence(int value, int guard) {
    }
}
