/*
 * Keeps values in an access-ordered LinkedHashMap, so both get and put count as use, and evicts
 * the least recently used entry once a put passes capacity.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most `capacity` values by id, dropping the least recently used.
 */
public class ReferenceCache {
    final LinkedHashMap<Integer, Object> entries;

    ReferenceCache(int capacity) {
        entries = new LinkedHashMap<Integer, Object>(16, 0.75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Integer, Object> eldest) {
                // Checked after each put: with capacity 2, a third id drops the one touched
                // longest ago.
                return size() > capacity;
            }
        };
    }

    Object get(int id) {
        return entries.get(id);
    }

    static void put(ReferenceCache cache, Object value, int id) {
        cache.entries.put(id, value);
    }
}
