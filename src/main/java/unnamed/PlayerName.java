/*
 * Holds a player's display name as a fixed string, returned unchanged.
 */
package unnamed;

/**
 * A player's display name.
 */
public class PlayerName {
    final String text;

    PlayerName(String text) {
        this.text = text;
    }

    String getText(int guard) {
        return text;
    }
}
