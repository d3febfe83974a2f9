package unnamed;

/**
 * How a player's chat message is shown and logged.
 */
public class PlayerSettings {
    /** Logs as types 1/91 instead of 2/90. */
    boolean alternateType;

    /** Asks the ignore list and the chat filter. */
    boolean filtered;

    /** The chat icon before the name, stored times -1639596383 (read times 546678113); -1 is none. */
    int iconIndex;
}
