package unnamed;

import java.util.ArrayList;

/**
 * Something drawn in the scene at a fine position (128 units a tile): its tint, sequence, spot
 * graphics and offsets.
 */
public class Sprite {
    /** The tint, stored times -1974911905 (read times -297001057); -1 is none. */
    int tint;

    /** Fine x, stored times 802075603 (read times 685317211). */
    int x;

    /** Fine y, stored times 1916300853 (read times 846066717). */
    int y;

    /** The running sequence id, -1 for none. */
    int sequenceId = -1;

    /** The graphic setGraphic showed last: its five values, then its start cycle. */
    int[] graphic;

    /** The graphics queueGraphic was handed, oldest first: each its five values, then its start cycle. */
    final ArrayList<int[]> graphicQueue = new ArrayList<>();

    /** The four offsets setOffsets was given. */
    int[] offsets;

    // Effects by slot: {id, high half, low half} of what the update sent.
    final java.util.Map<Integer, int[]> effects = new java.util.HashMap<>();

    // The last four hitsplats, oldest first: {type, value, second type, second value, cycle shown}.
    final java.util.List<int[]> splats = new java.util.ArrayList<>();

    static void addEffect(Sprite sprite, int index, int id, int high, int low, int guard) {
        // A later effect on the same slot replaces the earlier one.
        sprite.effects.put(index, new int[] {id, high, low});
    }

    // The splat shows delay cycles after cycle; a fifth one pushes out the oldest.
    static void addSplat(Sprite sprite, int type, int value, int secondType, int secondValue, int cycle, int delay, int guard) {
        if (sprite.splats.size() == 4) {
            sprite.splats.remove(0);
        }
        // The show cycle is stored already summed. For example, cycle 100 with delay 30 is stored
        // as 130.
        sprite.splats.add(new int[] {type, value, secondType, secondValue, cycle + delay});
    }

    /** Hook run after the tint changes; it does nothing here. */
    void tintChanged(int guard) {
    }

    /** Puts the sprite at once on the centre of local tile (x, y). */
    static void place(Sprite sprite, int x, int y, int guard) {
        // Tile centre: tile 3 gives 3 * 128 + 64 = 448 before encoding.
        sprite.x = (x * 128 + 64) * 802075603;
        sprite.y = (y * 128 + 64) * 1916300853;
    }

    void queueGraphic(int first, int cycle, int second, int third, int fourth, int fifth, int guard) {
        // The cycle is passed as the second argument but stored last, after the five values.
        graphicQueue.add(new int[] {first, second, third, fourth, fifth, cycle});
    }

    static void setGraphic(Sprite sprite, int first, int second, int third, int fourth, int cycle, int fifth, int guard) {
        // The argument order differs from queueGraphic: the cycle comes fifth and the fifth value
        // sixth. Both store {five values, cycle}.
        sprite.graphic = new int[] {first, second, third, fourth, fifth, cycle};
    }

    static void setOffsets(Sprite sprite, int first, int second, int third, int fourth, int guard) {
        sprite.offsets = new int[] {first, second, third, fourth};
    }

    void setSequence(int value, int guard) {
        // Stored plain; -1 means none, matching the field's default.
        sequenceId = value;
    }
}
