package unnamed;

/**
 * The mouse button of the current click, stored times -103134543 (read times -1204830639).
 */
public class GameState {
    /**
     * Encoded; a raw 0 still decodes to 0.
     */
    static int currentButton;
}
