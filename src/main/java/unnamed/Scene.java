package unnamed;

/**
 * A view's scene; it remembers the client cycle it was last stamped with (a plain value).
 */
public class Scene {
    /**
     * Plain, unlike the encoded counters, so it can be compared directly with a plain cycle.
     */
    int lastCycle;
}
