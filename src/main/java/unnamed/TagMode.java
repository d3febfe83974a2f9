package unnamed;

/**
 * How a world entity is tagged for picking: FIXED gets the fixed tag, NONE none, PASSIVE an inactive
 * tag and ACTIVE an active one.
 */
public enum TagMode {
    /**
     * WorldEntity starts both of its tag modes at NONE.
     */
    FIXED, NONE, PASSIVE, ACTIVE;
}
