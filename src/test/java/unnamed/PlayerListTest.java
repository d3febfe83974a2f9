/*
 * Exercises PlayerList, which holds list-wide values (appearance, tint, rotation, options,
 * position and plane) and pushes them onto the players it creates and holds. setUp installs a host
 * client whose callbacks record events, clears the chat log, ignore list and view registry,
 * registers one view, and places list 2 on its tile and plane. The add helper builds an
 * appearance, creates a player from the list and adds it, and assertAt checks that a player sits
 * at the centre of a tile. The tests cover creation, host events, chat routing and logging, forced
 * moves, render modes, broadcast setters, reset and idle checks, and menu forwarding.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import net.runelite.api.events.PlayerDespawned;
import net.runelite.api.events.PlayerSpawned;
import org.junit.Before;
import org.junit.Test;

/**
 * The player list's jobs. The list is list(2) at tile (3222, 3218) plane 1 in a view with base
 * (3168, 3168) and id -1, so new players stand on local tile (54, 50).
 */
public class PlayerListTest {
    PlayerList list;
    PlayerState state;
    Callbacks host;

    @Before
    public void setUp() {
        // Each test gets a fresh host client, so the event lists read through host start empty.
        GameContext.clientInstance = new HostClient();
        host = GameContext.clientInstance.getCallbacks();
        ChatLog.messages.clear();
        Social.ignoreList.names.clear();
        PlayerState.views.clear();
        client.localPlayer = null;
        // Index 5 is the local player, so a player created with index 5 becomes client.localPlayer
        // when added.
        client.localPlayerIndex = 5 * -977381205;
        client.trackedPlayerIndex = 0;
        client.chatMode = 0;
        client.chatFilter = "";
        // Cycle 100 is the value that shows up as the last entry of each graphic array.
        client.cycle = 100 * 440204461;
        state = new PlayerState();
        state.id = -1 * -1746308971;
        state.baseX = 3168 * 1973872157;
        state.baseY = 3168 * -1840389213;
        PlayerState.views.put(-1, state);
        list = new PlayerList(2);
        list.reset(-1, (byte) 0);
        list.position.x = 3222 * -1207516099;
        list.position.y = 3218 * -18262693;
        // Plane 1 is the plane every created player takes, as createPlayerTakesTheListValues
        // checks.
        list.setPlane(1, (byte) 0);
    }

    // Layout: the name, 0-terminated; a hidden byte; the idle sequence id as an unsigned short.
    static Appearance appearance(String name, boolean hidden, int idle) {
        // ISO-8859-1 gives one byte per character, so text.length matches the name's length.
        byte[] text = name.getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[text.length + 4];
        System.arraycopy(text, 0, data, 0, text.length);
        // data[text.length] stays 0 from the array default and ends the name; the idle id then
        // fills the last two bytes high byte first, so 808 becomes 0x03, 0x28.
        data[text.length + 1] = (byte) (hidden ? 1 : 0);
        data[text.length + 2] = (byte) (idle >> 8);
        data[text.length + 3] = (byte) idle;
        return new Appearance(data);
    }

    Player add(int index, String name, boolean hidden) {
        // The appearance is replaced before each creation, so each player gets its own name.
        list.appearance = appearance(name, hidden, 808);
        Player player = PlayerList.createPlayer(list, index, state);
        list.addPlayer(player, 0);
        return player;
    }

    static PlayerSettings settings(boolean filtered, int icon) {
        PlayerSettings settings = new PlayerSettings();
        settings.filtered = filtered;
        settings.iconIndex = icon * -1639596383;
        return settings;
    }

    static void assertLog(int index, int type, String name, String text) {
        ChatLog.Message message = ChatLog.messages.get(index);
        assertEquals(type, message.type);
        assertEquals(name, message.name);
        assertEquals(text, message.text);
    }

    static void assertAt(Player player, int tileX, int tileY) {
        // Tile centres: tile 54 gives 54 * 128 + 64 = 6976.
        assertEquals(tileX * 128 + 64, player.x * 685317211);
        assertEquals(tileY * 128 + 64, player.y * 846066717);
    }

    @Test
    public void createPlayerTakesTheListValues() {
        list.appearance = appearance("Alice", false, 808);
        list.baseRotation = 256 * -692189131;
        list.setTint(0x1234, 0);
        // The three creation entry points must produce identical players; none of them adds to the
        // list, as the empty check after the loop shows.
        for (Player p : new Player[] {PlayerList.createPlayer(list, 5, state), list.createPlayerWithId(5, state, 0), list.createPlayerAt(5, state)}) {
            assertEquals(5, p.getId());
            assertEquals("Alice", p.name.getText(0));
            assertEquals(808, p.idleSequenceId * 1613531013);
            assertEquals(256, p.rotation * 900283595);
            assertEquals(0x1234, p.tint * -297001057);
            assertSame(RenderMode.normal, p.renderModes[0]);
            assertEquals(1, p.plane * 1769464207);
            assertSame(state, p.getState(0));
            assertSame(list.options, p.options);
            assertAt(p, 54, 50);
        }
        assertTrue(list.players.isEmpty());
    }

    @Test
    public void addAndRemoveTellTheHost() {
        Player local = PlayerList.createPlayer(list, 5, state);
        // Index 5 matches localPlayerIndex, so adding sets client.localPlayer and defers a spawn
        // event instead of posting it.
        list.addPlayer(local, 0);
        assertSame(local, client.localPlayer);
        assertEquals(1, host.deferred.size());
        assertSame(local, ((PlayerSpawned) host.deferred.get(0)).getPlayer());
        assertTrue(host.posted.isEmpty());

        // Removal posts the despawn at once and clears localPlayer.
        PlayerList.removePlayerStatic(list, local, 0);
        assertEquals(1, host.posted.size());
        assertSame(local, ((PlayerDespawned) host.posted.get(0)).getPlayer());
        assertNull(client.localPlayer);
        assertTrue(list.players.isEmpty());

        // Index 6 is not the local index, so localPlayer stays null.
        list.addPlayer(PlayerList.createPlayer(list, 6, state), 0);
        assertNull(client.localPlayer);
        client.localPlayer = local;
        // clearAll drops players, appearance and localPlayer without posting a despawn, so posted
        // still holds one event.
        PlayerList.clearAll(list, (byte) 0);
        assertNull(client.localPlayer);
        assertNull(list.appearance);
        assertTrue(list.players.isEmpty());
        assertEquals(1, host.posted.size());
    }

    @Test
    public void chatMessageGoesOverheadAndIsLoggedOnce() {
        Player alice = add(5, "Alice", false);
        Player bob = add(6, "Bob", false);
        PlayerSettings settings = settings(false, -1);
        // 0x0203 splits into color 2 from the high byte and effect 3 from the low byte; the
        // overhead text is trimmed to "hi" while the log keeps " hi ", and the two color bytes
        // index ChatColors.palette.
        list.handleChatMessage(0x0203, settings, false, " hi ", new byte[] {0, 1});
        for (Player p : new Player[] {alice, bob}) {
            assertEquals("hi", p.overheadText);
            assertEquals(2, p.overheadColor * -1238818657);
            assertEquals(3, p.overheadEffect * -1127515767);
            assertArrayEquals(new int[] {ChatColors.palette[0], ChatColors.palette[1]}, p.overheadColors);
            assertFalse(p.autoChat);
            assertFalse(p.chatFiltered);
        }
        // One entry per message, not one per player, carrying Bob's name.
        assertEquals(1, ChatLog.messages.size());
        assertLog(0, 2, "Bob", " hi ");

        // With alternateType and icon 4, the entry is logged as type 91 with an img tag before the
        // name.
        settings.alternateType = true;
        settings.iconIndex = 4 * -1639596383;
        // The guarded entry point sets autoChat from its flag; 0x0105 gives color 1 and effect 5,
        // and a null color array clears overheadColors.
        list.handleChatMessageGuarded(0x0105, settings, true, "yo", null, -879622282);
        assertEquals("yo", alice.overheadText);
        assertEquals(1, alice.overheadColor * -1238818657);
        assertEquals(5, alice.overheadEffect * -1127515767);
        assertNull(alice.overheadColors);
        assertTrue(alice.autoChat);
        assertLog(1, 91, "<img=4>Bob", "yo");
    }

    @Test
    public void chatRulesIgnoredHiddenFilteredAndChatMode() {
        Player local = add(5, "Me", false);
        Player troll = add(6, "Troll", false);
        Player ghost = add(7, "Ghost", true);
        Player bob = add(8, "Bob", false);
        Social.ignoreList.names.add("Troll");
        client.chatFilter = "gold";

        // Unfiltered: the ignored Troll still gets the text, the hidden Ghost does not, and no one
        // is marked filtered.
        list.handleChatMessage(0, settings(false, -1), false, "free", null);
        assertEquals("free", troll.overheadText);
        assertNull(ghost.overheadText);
        assertFalse(bob.chatFiltered);

        // Filtered: Troll is skipped, Bob is marked filtered and loses the color array, and the
        // local player is exempt; the next call shows that "GOLD here" matches the filter "gold"
        // regardless of case and lifts the mark.
        list.handleChatMessage(0, settings(true, -1), false, "Hello", new byte[] {0, 99});
        assertEquals("free", troll.overheadText);
        assertEquals("Hello", local.overheadText);
        assertFalse(local.chatFiltered);
        assertTrue(bob.chatFiltered);
        assertNull(bob.overheadColors);
        list.handleChatMessage(0, settings(true, -1), false, "GOLD here", null);
        assertFalse(bob.chatFiltered);
        // Each of the three messages so far made one entry.
        assertEquals(3, ChatLog.messages.size());

        // Chat mode 1 blocks the message entirely: no overhead change and no log entry.
        client.chatMode = 1 * -1558876411;
        list.handleChatMessage(0, settings(false, -1), false, "muted", null);
        assertEquals("GOLD here", bob.overheadText);
        assertEquals(3, ChatLog.messages.size());
        list.players.clear();
        client.chatMode = 0;
        // With no players, nothing is logged either.
        list.handleChatMessage(0, settings(false, -1), false, "nobody", null);
        assertEquals(3, ChatLog.messages.size());
    }

    @Test
    public void plainMessageOnEveryPlayer() {
        // A "~" message with no players logs nothing.
        list.sendMessage("~hi", (byte) 2);
        assertTrue(ChatLog.messages.isEmpty());
        Player alice = add(5, "Alice", false);
        Player bob = add(6, "Bob", false);
        alice.overheadColor = 7 * -1885340833;
        // Without "~" the text goes overhead on every player and overheadColor resets to 0, but
        // nothing is logged while the local index matches a listed player.
        list.sendMessage("hi", (byte) 2);
        assertEquals("hi", alice.overheadText);
        assertEquals(0, alice.overheadColor);
        assertEquals("hi", bob.overheadText);
        assertTrue(ChatLog.messages.isEmpty());

        // A leading "~" is stripped from the overhead text and the message is logged as type 2
        // under Bob.
        list.sendMessage("~hello", (byte) 2);
        assertEquals("hello", alice.overheadText);
        assertLog(0, 2, "Bob", "hello");
        list.setOverheadTextAlt("~yo");
        assertEquals("yo", alice.overheadText);
        assertLog(1, 2, "Bob", "yo");
        // Index 2 belongs to no listed player; from here a message without "~" is logged too.
        client.localPlayerIndex = 2 * -977381205;
        list.sendMessage("hey", (byte) 2);
        assertLog(2, 2, "Bob", "hey");

        // A null name on Bob stops logging, though the overhead text is still set.
        bob.name = null;
        list.sendMessage("~quiet", (byte) 2);
        assertEquals("quiet", bob.overheadText);
        assertEquals(3, ChatLog.messages.size());
        try {
            // An empty message throws.
            list.sendMessage("", (byte) 2);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    // The stored move fields and position, as set by a forced move.
    static int[] move(Player p) {
        return new int[] {p.moveStartX, p.moveStartY, p.moveEndX, p.moveEndY, p.moveStartCycle, p.moveEndCycle, p.moveDirection, p.x, p.y};
    }

    @Test
    public void forcedMoveAndShift() {
        Player p = add(5, "A", false);
        // From local tile (54, 50), start offset (0, 0) and end offset (2, -1) give start (54, 50)
        // and end (56, 49); the player is placed on the end tile and keeps plane 1.
        list.updatePlayerCoords(0, 0, 2, -1, 100, 130, 1024, 0);
        assertEquals(54, p.moveStartX * -255741781);
        assertEquals(50, p.moveStartY * 2077670293);
        assertEquals(56, p.moveEndX * 1663407599);
        assertEquals(49, p.moveEndY * -1414573947);
        assertEquals(100, p.moveStartCycle * 1999048391);
        assertEquals(130, p.moveEndCycle * 86191849);
        assertEquals(1024, p.moveDirection * 1891961233);
        assertEquals(0, p.moveStep);
        assertEquals(1, p.plane * 1769464207);
        assertAt(p, 56, 49);

        // Offsets count from the list's tile, not from the player's new spot: start is 54 + 1 = 55
        // and end is (54 + 3, 50 + 4) = (57, 54).
        list.updatePlayerPositions(1, 1, 3, 4, 200, 230, 512);
        assertEquals(55, p.moveStartX * -255741781);
        assertEquals(200, p.moveStartCycle * 1999048391);
        assertAt(p, 57, 54);
        int[] moved = move(p);
        // x is zeroed so the next call must rewrite the position; both entry points below must
        // reproduce every move field.
        p.x = 0;
        list.relocatePlayers(1, 1, 3, 4, 200, 230, 512);
        assertArrayEquals(moved, move(p));
        p.x = 0;
        list.updatePlayerPositionsAlt(1, 1, 3, 4, 200, 230, 512);
        assertArrayEquals(moved, move(p));

        // moveAllTo shifts from the current tile: (57 + 3, 54 - 2) = (60, 52).
        PlayerList.moveAllTo(list, 3, -2, 0);
        assertAt(p, 60, 52);
    }

    @Test
    public void placeForRenderMode() {
        Player p = add(5, "A", false);
        client.trackedPlayerIndex = 2 * 1794689503;
        list.setPlane(2, (byte) 0);
        p.x = 1000 * 802075603;
        // The first call puts the player back on (54, 50) at plane 2 but keeps normal mode; only
        // the repeated call applies STEP.
        PlayerList.updateVisibilityStatic(list, RenderMode.STEP, 0);
        assertSame(RenderMode.normal, p.renderModes[0]);
        assertAt(p, 54, 50);
        assertEquals(2, p.plane * 1769464207);
        PlayerList.updateVisibilityStatic(list, RenderMode.STEP, 0);
        assertSame(RenderMode.STEP, p.renderModes[0]);

        p.x = 1000 * 802075603;
        // With tracked index 2, SLOW is not applied, yet the player is still re-placed; switching
        // the tracked index to 3 below lets SLOW through.
        list.updateVisibility(RenderMode.SLOW);
        assertSame(RenderMode.STEP, p.renderModes[0]);
        assertAt(p, 54, 50);
        client.trackedPlayerIndex = 3 * 1794689503;
        p.x = 1000 * 802075603;
        list.updateVisibility(RenderMode.SLOW);
        assertSame(RenderMode.SLOW, p.renderModes[0]);
        assertAt(p, 54, 50);
    }

    @Test
    public void perPlayerStateThroughTheList() {
        Player p = add(5, "A", false);
        Player moving = add(6, "B", false);
        // A pending move marks this player as moving for setRotation below.
        moving.pendingCount = 1 * 415956979;
        list.setAppearance(appearance("Zed", true, 9));
        assertEquals("Zed", p.name.getText(0));
        assertTrue(p.hidden);
        assertEquals(9, p.idleSequenceId * 1613531013);

        String[] options = {"Attack", null};
        // Options are copied twice: the list and the player each hold their own array, equal to
        // the input.
        list.setOptions(options);
        assertNotSame(options, p.options);
        assertNotSame(options, list.options);
        assertNotSame(list.options, p.options);
        assertArrayEquals(options, p.options);

        PlayerList.applyEffect(list, 1, 2, 3, 4, 5, (byte) 0);
        // The last entry, 100, equals client.cycle; the three variants below yield the same array,
        // and applyEffectAll's values show up in graphicQueue instead.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 100}, p.graphic);
        list.setSpriteParams(1, 2, 3, 4, 5);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 100}, p.graphic);
        list.applySpriteAlt(1, 2, 3, 4, 5);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 100}, p.graphic);
        list.applyEffectAlt(1, 2, 3, 4, 5, (byte) 0);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 100}, p.graphic);
        list.applyEffectAll(6, 7, 8, 9, 10, (byte) 0);
        assertArrayEquals(new int[] {6, 7, 8, 9, 10, 100}, p.graphicQueue.get(0));

        // The two cycles set the recolor window and the four bytes land in recolor a to d; the
        // alternate setter replaces the window.
        list.setRecolor(120, 150, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (short) 0);
        assertEquals(120, p.recolorStart * 978817319);
        assertEquals(150, p.recolorEnd * -665060061);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, new byte[] {p.recolor.a, p.recolor.b, p.recolor.c, p.recolor.d});
        list.setRecolorAlt(130, 160, (byte) 1, (byte) 2, (byte) 3, (byte) 4);
        assertEquals(130, p.recolorStart * 978817319);
        assertEquals(160, p.recolorEnd * -665060061);

        list.applyTransform(11, 12, 13, 14, 0);
        assertArrayEquals(new int[] {11, 12, 13, 14}, p.offsets);
        list.setSequence(77, (byte) 3);
        assertEquals(77, p.getSequenceId(0));

        list.setTint(0x123456, 0);
        assertEquals(0x123456, p.tint * -297001057);
        list.setTintAlt(42);
        assertEquals(42, p.tint * -297001057);

        // Every player turns toward 512, but only the idle one snaps its rotation and falls back
        // to its idle sequence 9; the moving one keeps rotation 0 and sequence 77.
        list.setRotation(512, -1909635725);
        for (Player q : new Player[] {p, moving}) {
            assertEquals(512, q.targetRotation * -251792193);
        }
        assertEquals(512, p.rotation * 900283595);
        assertEquals(9, p.getSequenceId(0));
        assertEquals(0, moving.rotation);
        assertEquals(77, moving.getSequenceId(0));
    }

    @Test
    public void resetAndSavedPositionIndex() {
        // A freshly placed list counts as idle until refreshIndex.
        assertTrue(PlayerList.checkIdle(list, 0));
        list.refreshIndex();
        assertFalse(PlayerList.checkIdle(list, 0));
        list.position.x = 0;
        list.setPlane(0, (byte) 0);
        // flushIndex(2, -1) makes the list idle again and rewrites position and plane; a second
        // flushIndex(5, 5) leaves x as it was.
        list.flushIndex(2, -1);
        assertTrue(list.isIdle());
        assertEquals(3224, list.position.x * -560139499);
        assertEquals(3217, list.position.y * 119460563);
        assertEquals(1, list.getPlane(0));
        list.flushIndex(5, 5);
        assertEquals(3224, list.position.x * -560139499);

        PlayerList other = new PlayerList(3);
        assertFalse(other.isIdle());
        other.mode = RenderMode.SLOW;
        other.appearance = appearance("A", false, 1);
        // resetState clears appearance and mode; a player created afterwards gets tint -1 and
        // normal mode, and the rotation equals that of the list set up in setUp.
        PlayerList.resetState(other, -1);
        assertTrue(PlayerList.checkIdle(other, 0));
        assertTrue(PlayerList.isUnset(other) && other.isUnsetFlag() && other.isIdleAt(0));
        assertNull(other.appearance);
        Player p = PlayerList.createPlayer(other, 1, state);
        assertEquals(-1, p.tint * -297001057);
        assertSame(RenderMode.normal, p.renderModes[0]);
        assertEquals(list.rotation, other.rotation);
    }

    @Test
    public void menuActionIsForwarded() {
        GameContext.actionTarget = new MenuActionHandler();
        // The five ints reach the action target unchanged, as a single entry.
        PlayerList.invokeMenuAction(1, 2, 3, 4, 5, (byte) 0);
        assertEquals(1, GameContext.actionTarget.actions.size());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, GameContext.actionTarget.actions.get(0));
    }
}
