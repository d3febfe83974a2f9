// Stand-in for the host's API: the event the library posts when a player is despawned.
package net.runelite.api.events;

public class PlayerDespawned {
    /**
     * This stub holds an Object; RuneLite's PlayerSpawned holds and returns a Player.
     */
    private final Object player;

    public PlayerDespawned(Object player) {
        this.player = player;
    }

    public Object getPlayer() {
        return player;
    }
}
