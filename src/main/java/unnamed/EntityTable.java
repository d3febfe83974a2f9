package unnamed;

import java.util.HashMap;

/**
 * A view's table of entities or players by index.
 */
public class EntityTable {
    final HashMap<Integer, Object> entries = new HashMap<>();

    Object get(int index) {
        return entries.get(index);
    }

    /**
     * Same as get; both give null for an empty index.
     */
    Object lookup(int index) {
        return entries.get(index);
    }
}
