package unnamed;

public class ReferenceCache {
    ReferenceCache(int capacity) {
    }

    Object get(int id) {
        return null;
    }

    static void put(ReferenceCache cache, Object value, int id) {
    }
}
