package unnamed;

/**
 * The configuration of a world entity: whether it can be picked.
 */
public class EntityConfig {
    /**
     * False unless set, so a new entity cannot be picked.
     */
    boolean interactive;
}
