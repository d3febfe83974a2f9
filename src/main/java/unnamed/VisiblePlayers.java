package unnamed;

/**
 * The indices of the players in sight; count is stored times -432557241 (read times 1188562551).
 */
public class VisiblePlayers {
    int count;

    /**
     * Holds at most 2048 indices; count must stay within that.
     */
    int[] indices = new int[2048];
}
