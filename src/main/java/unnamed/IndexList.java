package unnamed;

/**
 * A growable list of entity indices. Clearing only resets the count, so the old entries stay
 * readable while the list is rebuilt in place.
 */
public class IndexList {
    /**
     * Starts at 16 and doubles each time it fills.
     */
    int[] indices = new int[16];

    int count;

    int size(int guard) {
        return count;
    }
}
