package unnamed;

/**
 * Receives the last value resolved into it.
 */
public class ResolveTarget {
    /**
     * Overwritten on each resolve, so earlier results are not kept.
     */
    int value;
}
