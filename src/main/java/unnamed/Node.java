package unnamed;

/**
 * A plain node, the base of cached objects.
 */
public class Node {
}
