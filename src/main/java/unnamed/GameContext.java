/*
 * Holds the static references the program's parts share: the menu action target, the host client,
 * the frame sets and the running game instance.
 */
package unnamed;

public class GameContext {
    static MenuActionHandler actionTarget;

    static HostClient clientInstance;

    static FrameSets frameSets = new FrameSets();

    static GameInstance instance = new GameInstance();
}
