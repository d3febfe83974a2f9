package unnamed;

/**
 * The player's social lists.
 */
public class Social {
    /**
     * One list shared by the whole program, created when the class loads.
     */
    static IgnoreList ignoreList = new IgnoreList();
}
