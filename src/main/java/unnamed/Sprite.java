package unnamed;

public class Sprite {
    int tickCount;

    // Effects by slot: {id, high half, low half} of what the update sent.
    final java.util.Map<Integer, int[]> effects = new java.util.HashMap<>();

    // The last four hitsplats, oldest first: {type, value, second type, second value, cycle shown}.
    final java.util.List<int[]> splats = new java.util.ArrayList<>();

    static void addEffect(Sprite sprite, int index, int p, int high, int low, int guard) {
        sprite.effects.put(index, new int[] {p, high, low});
    }

    // The splat shows byteCount cycles after cycle; a fifth one pushes out the oldest.
    static void addSplat(Sprite sprite, int overlayOffset, int arg4, int arg3, int arg5, int cycle, int byteCount, int guard) {
        if (sprite.splats.size() == 4) {
            sprite.splats.remove(0);
        }
        sprite.splats.add(new int[] {overlayOffset, arg4, arg3, arg5, cycle + byteCount});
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
