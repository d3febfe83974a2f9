// Stand-in for the host's API: the event the library posts when a player is spawned.
package net.runelite.api.events;

public class PlayerSpawned {
    /**
     * This stub holds an Object; RuneLite's PlayerDespawned holds and returns a Player.
     */
    private final Object player;

    public PlayerSpawned(Object player) {
        this.player = player;
    }

    public Object getPlayer() {
        return player;
    }
}
