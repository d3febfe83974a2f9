package unnamed;

import java.util.ArrayList;

/**
 * The names whose chat the player ignores.
 */
public class IgnoreList {
    final ArrayList<String> names = new ArrayList<>();

    boolean containsName(PlayerName name, int guard) {
        // Compares the exact text, so case and spacing must match.
        return names.contains(name.getText(0));
    }
}
