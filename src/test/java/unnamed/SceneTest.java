/*
 * Checks how players and world entities are handed to the scene, reading the calls recorded in
 * RenderCalls.calls in order. reset clears the record, sets cycle 500 and scene cycle 7, and makes
 * a view with id 4; player registers a drawable player in that view, and added builds the
 * addEntity call renderPlayer is expected to make. The tests cover map icon placement, a world
 * entity drawing its view's players in passes, preview mode, tag choice, attached models, skipped
 * players, one draw per tile per scene cycle, and model simplification under load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class SceneTest {
    static final int GUARD = 67970309;
    static final int RENDER_GUARD = -1719692738;

    PlayerState view;

    @Before
    public void reset() {
        RenderCalls.calls.clear();
        // accept lets an added world entity go on to draw its view; tagFollowsModeAndConfig turns
        // it off.
        SceneHelper.accept = true;
        client.cycle = 500 * 440204461;
        client.sceneCycle = 7 * -843816463;
        client.focusedViewId = -1 * 1066902229;
        client.drawLocalPlayer = false;
        client.localPlayerIndex = -1 * -977381205;
        client.targetPlayerIndex = -1 * -791084011;
        // A fresh visible list and fresh stats, so counts do not carry over between tests.
        client.visiblePlayers = new VisiblePlayers();
        client.renderStats = new RenderStats();
        client.lowDetail = false;
        view = new PlayerState();
        view.id = 4 * -1746308971;
    }

    /** A visible player of the view at fine (x, y), facing 512. */
    Player player(int index, int x, int y) {
        Player p = new Player(index);
        // Any non-null composition will do; a player without one is skipped.
        p.composition = new Object();
        p.x = x * 802075603;
        p.y = y * 1916300853;
        p.orientation = 512 * 1763571055;
        view.players.entries.put(index, p);
        return p;
    }

    /** The addEntity call renderPlayer makes for p centred on tile (tx, ty) at height h. */
    List<Object> added(Player p, int tx, int ty, int h) {
        long tag = Tags.create(0, 0, 0, 0, false, 0, 4, (byte) 0);
        // The centre of tile (tx, ty) is tx * 128 + 64, so tile 50 gives 6464; 512 is the
        // orientation player sets.
        return Arrays.asList("addEntity", view.scene, 0, tx * 128 + 64, ty * 128 + 64, h, 60, p, 512, tag, false);
    }

    static List<Object> call(Object... c) {
        return Arrays.asList(c);
    }

    @Test
    public void iconsLandRelativeToTheView() {
        client.iconCount = 2 * 1431375401;
        client.iconXs = new int[] {10, 20};
        client.iconYs = new int[] {5, 7};
        client.iconIds = new int[] {77, 78};
        client.viewX = 3200 * 59988085;
        client.viewY = 640 * 1776015295;
        IconMask mask = new IconMask();
        EntityUpdater.addLocs(1, 2, 0, mask, 0);
        // The two icons are drawn in array order, each with its id from iconIds.
        assertEquals(List.of(call("drawIcon", 1, 2, -58, 2, 0, 77, mask), call("drawIcon", 1, 2, -18, 10, 0, 78, mask)),
                RenderCalls.calls);
    }

    @Test
    public void worldEntityDrawsItsViewInOrder() {
        PlayerState parent = new PlayerState();
        parent.id = -1 * -1746308971;
        // The ship at (640, 1280) sits on tile (5, 10), since 640 / 128 = 5 and 1280 / 128 = 10,
        // so its height comes from this entry.
        parent.tileHeights[0][5][10] = -240;
        WorldEntity ship = new WorldEntity();
        ship.state = view;
        ship.config.interactive = true;
        ship.tagMode = TagMode.ACTIVE;
        ship.index = 9;
        ship.x = 640;
        ship.y = 1280;
        ship.typeId = 33 * 128609151;
        ship.orientation = 512;
        Player local = player(3, 50 * 128 + 64, 50 * 128 + 64);
        Player target = player(8, 51 * 128 + 64, 50 * 128 + 64);
        Player a = player(12, 52 * 128 + 64, 50 * 128 + 64);
        Player b = player(15, 53 * 128 + 64, 50 * 128 + 64);
        for (int tx = 50; tx < 54; tx++)
            view.tileHeights[0][tx][50] = -tx;
        client.drawLocalPlayer = true;
        client.localPlayerIndex = 3 * -977381205;
        client.targetPlayerIndex = 8 * -791084011;
        client.visiblePlayers.count = 4 * -432557241;
        // Visible order is 3, 12, 8, 15, yet the local player (3) and the target (8) are drawn
        // first, before the EARLY pass, and the rest follow in list order before MIDDLE.
        client.visiblePlayers.indices = new int[] {3, 12, 8, 15};

        EntityUpdater.updatePlayerState(parent, ship, false, GUARD);

        long tag = Tags.create(9, 5, 10, 4, true, 33, -1, (byte) 0);
        assertEquals(List.of(
                call("addWorldEntity", parent.scene, 0, 640, 1280, -240, 60, view.scene, 512, tag, false),
                added(local, 50, 50, -50), added(target, 51, 50, -51), call("drawPass", view, DrawPass.EARLY),
                added(a, 52, 50, -52), added(b, 53, 50, -53), call("drawPass", view, DrawPass.MIDDLE),
                call("drawPass", view, DrawPass.LATE), call("resolve", view)), RenderCalls.calls);
        // The view's scene records the cycle it was drawn on.
        assertEquals(500, view.scene.lastCycle);
    }

    @Test
    public void previewAddsTheEntityAndDrawsNothing() {
        WorldEntity ship = new WorldEntity();
        ship.state = view;
        ship.config.interactive = true;
        ship.tagMode = TagMode.ACTIVE;
        ship.focusedTagMode = TagMode.FIXED;
        client.focusedViewId = 4 * 1066902229;
        client.drawLocalPlayer = true;
        player(0, 6464, 6464);
        client.localPlayerIndex = 0;
        PlayerState parent = new PlayerState();

        // Preview only adds the world entity: focused view id 4 equals the view's id, so the FIXED
        // tag is used, and no players or passes follow.
        EntityUpdater.updatePlayerState(parent, ship, true, GUARD);

        long fixed = Tags.create(0, 0, 0, 5, false, 0, 0, (byte) 0);
        assertEquals(List.of(call("addWorldEntity", parent.scene, 0, 0, 0, 0, 60, view.scene, 0, fixed, false)),
                RenderCalls.calls);
        assertEquals(500, view.scene.lastCycle);
    }

    @Test
    public void tagFollowsModeAndConfig() {
        WorldEntity ship = new WorldEntity();
        ship.index = 2;
        ship.tagMode = TagMode.PASSIVE;
        SceneHelper.accept = false; // a rejected entity draws nothing after the add
        // Not interactive, so the tag is 0.
        EntityUpdater.updatePlayerState(new PlayerState(), ship, false, GUARD); // not interactive: no tag
        ship.config.interactive = true;
        EntityUpdater.updatePlayerState(new PlayerState(), ship, false, GUARD); // passive: inactive tag
        // The tag sits at position 9 of the recorded call.
        assertEquals(0L, RenderCalls.calls.get(0).get(9));
        assertEquals(Tags.create(2, 0, 0, 4, false, 0, 0, (byte) 0), RenderCalls.calls.get(1).get(9));
        assertEquals(2, RenderCalls.calls.size());
    }

    @Test
    public void playerWithActiveAttachedModelIsAddedWithItsArea() {
        Player p = player(5, 6464, 6400);
        view.tileHeights[0][50][50] = -30;
        p.attachedModel = new Object();
        p.attachStartCycle = 500 * -74385415;
        p.attachEndCycle = 501 * 473739269;
        p.areaMinX = 1 * 1730170895;
        p.areaMinY = 2 * 586834915;
        p.areaMaxX = 3 * -2136664785;
        p.areaMaxY = 4 * -1867919949;
        // The attach window from 500 to 501 contains cycle 500, so addEntityArea is used with the
        // area bounds appended; ending it at 500 shows the end cycle is excluded.
        PlayerList.renderPlayer(view, 5, false, RENDER_GUARD);
        long tag = Tags.create(0, 0, 0, 0, false, 0, 4, (byte) 0);
        assertEquals(List.of(call("addEntityArea", view.scene, 0, 6464, 6400, -30, 60, p, 512, tag, 1, 2, 3, 4)),
                RenderCalls.calls);
        p.attachEndCycle = 500 * 473739269; // the window has closed: added the plain way
        PlayerList.renderPlayer(view, 5, false, RENDER_GUARD);
        assertEquals("addEntity", RenderCalls.calls.get(1).get(0));
    }

    @Test
    public void skippedPlayersAddNothing() {
        // Null composition, hidden, x left of 0, and y at 104 * 128; index 0 has no entry at all.
        player(1, 6464, 6464).composition = null;
        player(2, 6464, 6464).hidden = true;
        player(3, -64, 6464);
        player(4, 6464, 104 * 128);
        for (int index = 0; index <= 4; index++)
            PlayerList.renderPlayer(view, index, false, RENDER_GUARD);
        assertEquals(List.of(), RenderCalls.calls);
    }

    @Test
    public void centredPlayerDrawnOncePerSceneCycleOnItsTile() {
        Player a = player(1, 6464, 6464);
        player(2, 6464, 6464);
        // Player 1 and player 2 share the centre of tile (50, 50); off sits one unit from the
        // centre.
        Player off = player(3, 6465, 6464);
        Player next = player(4, 6464, 6464);
        // Player 2 is dropped because player 1 already drew on that tile this scene cycle, while
        // off is not bound by that rule; once the scene cycle moves to 8, next draws and stamps
        // tileCycles with 8.
        for (int index = 1; index <= 3; index++)
            PlayerList.renderPlayer(view, index, false, RENDER_GUARD);
        client.sceneCycle = 8 * -843816463;
        PlayerList.renderPlayer(view, 4, false, RENDER_GUARD);
        assertEquals(List.of(a, off, next), players(RenderCalls.calls));
        assertEquals(8, view.tileCycles[50][50]);
    }

    /**
     * Picks the player argument out of each recorded call.
     */
    static List<Object> players(List<List<Object>> calls) {
        List<Object> out = new ArrayList<>();
        for (List<Object> c : calls)
            out.add(c.get(7));
        return out;
    }

    @Test
    public void idlePlayerSimplifiedOnlyUnderLoadWhenAllowed() {
        Player p = player(1, 6400, 6400);
        // Simplified only when simplification is allowed, the player is idle, and either low
        // detail is on with more than 50 counted or more than 200 are counted; each of the other
        // rows breaks one condition.
        boolean[][] cases = {
            // lowDetail, count > 50 (120) or > 200 (201), allowSimplify, idle, simplified
            {true, false, true, true, true}, {false, false, true, true, false}, {false, true, true, true, true},
            {true, false, false, true, false}, {true, false, true, false, false}};
        for (boolean[] c : cases) {
            client.lowDetail = c[0];
            client.renderStats.count = (c[1] ? 201 : 120) * -432557241;
            // Idle means idleSequenceId equals the current sequence; adding 1 makes them differ.
            p.idleSequenceId = (p.getSequenceId(0) + (c[3] ? 0 : 1)) * 1592154445;
            PlayerList.renderPlayer(view, 1, c[2], RENDER_GUARD);
            assertEquals(Arrays.toString(c), c[4], p.simplified);
        }
        // Every case still adds the player once.
        assertEquals(cases.length, RenderCalls.calls.size());
    }
}
