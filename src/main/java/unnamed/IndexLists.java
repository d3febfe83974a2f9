package unnamed;

import java.util.Arrays;

/**
 * Reads, appends to and clears an {@link IndexList}. {@code get} reads the raw slot without
 * checking it against the count.
 */
public class IndexLists {
    static void add(IndexList list, int index, int guard) {
        if (list.count == list.indices.length) {
            // The list doubles when full: 16, 32, 64. The copy carries the earlier entries across.
            list.indices = Arrays.copyOf(list.indices, list.count * 2);
        }
        list.indices[list.count++] = index;
    }

    static void clear(IndexList list, byte guard) {
        list.count = 0;
    }

    static int get(IndexList list, int position, int guard) {
        // Positions at or past the count can return stale values from before a clear.
        return list.indices[position];
    }
}
