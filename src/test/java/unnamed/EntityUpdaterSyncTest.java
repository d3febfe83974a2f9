/*
 * Drives the entity sync decoder over hand-built packets and checks the sprites, index lists and
 * client counters it leaves behind. setUp points the config archive at a temporary folder and
 * resets the caches and client globals, so each test writes only the definition or sequence files
 * it needs through writeFile before decoding. known registers a sprite the decoder treats as
 * already present, decode runs the decoder on a hex string, and active reads back the active index
 * order. The tests cover a plain packet, an extended one, removal followed by re-adding, a length
 * mismatch, and two animation rules.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The entity sync decoder, EntityUpdater.readSyncUpdates, on a plain packet that moves, removes and adds
 * entities, and on an extended one with eight-bit offsets and the variant blocks.
 */
public class EntityUpdaterSyncTest {
    /**
     * A fresh folder per test, so files written by one test never feed another test's definitions.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    PlayerState state;

    @Before
    public void setUp() throws Exception {
        // Definitions and sequences load from this folder, with the group number as a subdirectory
        // and the file number as the file name, which is the layout writeFile produces.
        Archives.configs = new Archive(folder.getRoot());
        // New caches so a definition or sequence loaded in one test is not reused in the next.
        SeqAnimation.animCache = new ReferenceCache(64);
        EntityDefinitions.cache = new ReferenceCache(64);
        client.packet = new IncomingPacket();
        // Cycle 1000 is the base that the splat, health bar and forced-move cycles in the extended
        // test are measured against.
        client.cycle = 1000 * 440204461;
        // Cleared here because a failed decode leaves the state in it, and the length mismatch
        // test checks for that.
        client.syncState = null;
        // Origin at (3200, 3200), the same point known places sprites at, so the new-entity
        // offsets in the tests count from here.
        OriginX.value = 3200 * -2104123773;
        OriginY.value = 3200 * -1274799773;
        state = new PlayerState();
        // The view has id 4, which a newly added entity reports as its viewId.
        state.id = 4 * -1746308971;
    }

    /**
     * Writes the bytes as group/file in the archive folder; each int is cut to its low eight bits,
     * so 255 and -1 store the same byte.
     */
    void writeFile(int group, int file, int... bytes) throws Exception {
        File dir = new File(folder.getRoot(), Integer.toString(group));
        dir.mkdirs();
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        Files.write(new File(dir, Integer.toString(file)).toPath(), data);
    }

    /**
     * Adds a sprite as already tracked: into the entity map, onto the active index list and at the
     * origin, so the decoder applies moves and masks to it instead of treating it as new.
     */
    EntitySprite known(int index) {
        EntitySprite sprite = new EntitySprite(index);
        EntityMaps.put(state.entities, sprite, index);
        IndexLists.add(state.activeIndices, index, 0);
        sprite.setPosition(3200, 3200, true, 0);
        return sprite;
    }

    SpriteDecoder decode(boolean extended, String hex) {
        // Spaces and pipes both split, so the pipes in the test strings only group the bytes for
        // the reader.
        String[] parts = hex.trim().split("[ |]+");
        byte[] data = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            data[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        SpriteDecoder buffer = new SpriteDecoder(data);
        // The packet length is set to the exact byte count; the mismatch test shows that a decode
        // ending before this length throws.
        client.packet.length = data.length * -1466321111;
        EntityUpdater.readSyncUpdates(state, extended, buffer, 200000000);
        return buffer;
    }

    /**
     * Reads the active index list in stored order, which is the order the assertions compare
     * against.
     */
    int[] active() {
        int[] out = new int[state.activeIndices.size(0)];
        for (int i = 0; i < out.length; i++) {
            out[i] = IndexLists.get(state.activeIndices, i, 0);
        }
        return out;
    }

    @Test
    public void plainPacketMovesRemovesAddsAndReadsMasks() throws Exception {
        writeFile(9, 42, 2, 0, 1, 15, 0, 23, 0); // sizeY 1, spriteId 23
        EntitySprite s5 = known(5);
        EntitySprite s9 = known(9);
        SpriteDecoder buffer = decode(false,
            "02 AF C0 01 E0 15 12 80 FF FF C0 | 02 12 34 56 | 04 80 05 00 00 00 01 00 02 04 00 01");

        // The packet is 27 bytes long, so this confirms every byte was consumed.
        assertEquals(27, buffer.offset * 140499425);
        // #9 drops out of the active list and the new #7 follows #5.
        assertArrayEquals(new int[] {5, 7}, active());
        assertEquals(2, client.updatedCount * -1669722705);
        assertEquals(7, client.updatedIndices[1]);
        assertEquals(1, client.removedCount * -388926597);
        assertEquals(9, client.removedIndices[0]);
        assertNull(state.entities.get(9));
        assertNull(s9.definition);
        // Stays null after a clean decode.
        assertNull(client.syncState);
        // #5 stepped west; its tint came in two parts
        assertEquals(3199, s5.pathX[0]);
        assertEquals(3200, s5.pathY[0]);
        assertEquals(1, s5.stepCount);
        assertEquals(RenderMode.STEP, s5.pathModes[0]);
        assertEquals(0x561234, s5.tint * -297001057);
        // #7 is new: definition 42, facing of direction 2, origin plus (-24, 3)
        EntitySprite s7 = (EntitySprite) state.entities.get(7);
        assertSame(EntityDefinitions.get(42, 0), s7.definition);
        assertEquals(4, s7.viewId * -466370441);
        assertEquals(1280, s7.orientation * 2081229199);
        assertEquals(1280, s7.rotation * 900283595);
        assertEquals(1024, s7.targetRotation * -251792193);
        assertTrue(s7.snapTurn);
        // 3176 is 3200 - 24 and 3203 is 3200 + 3, counted from the origin set in setUp.
        assertEquals(3176, s7.pathX[0]);
        assertEquals(3203, s7.pathY[0]);
        assertEquals(2, s7.sizeX * 533697083);
        assertEquals(1, s7.sizeY * 1337647397);
        assertEquals(23, s7.spriteId * 1613531013);
        assertEquals(-1, s7.weaponId * 2011468013);
    }

    @Test
    public void extendedPacketReadsEightBitOffsetsAndVariantBlocks() {
        // One new entity, 300, with every variant block; the attribute is sent in this buffer's int-B byte order.
        SpriteDecoder buffer = decode(true, "00 01 2C 89 A5 FA AA AA AA AC 8F FF FF F0 | 0D D0 0A 81 05 0A 00 01 02 00 00"
            + " E4 01 02 FD 01 FE 03 FC 00 8A 94 00 06 80 05 00 6F 00 00 87 00 00 DE 00 00 7F FF 7F 09 01 F4 00 03"
            + " 00 10 34 12 78 56");

        // 64 is the full length of the three joined strings, so every variant block was read to
        // its end.
        assertEquals(64, buffer.offset * 140499425);
        EntitySprite s = (EntitySprite) state.entities.get(300);
        assertSame(EntityDefinitions.get(1234, 0), s.definition);
        // Offsets from the origin: 3144 is 3200 - 56 and 3199 is 3200 - 1.
        assertEquals(3144, s.pathX[0]);
        assertEquals(3199, s.pathY[0]);
        assertEquals(1792, s.orientation * 2081229199);
        // The trailing 1000 here and the 1000 in the health bar below equal client.cycle from
        // setUp.
        assertArrayEquals(new int[] {5, 10, -1, -1, 1000}, s.splats.get(0));
        assertArrayEquals(new int[] {2, 1000, 0, 0, 100, 100}, s.healthBars.get(2));
        assertEquals(258, s.getAnimationId((byte) 0));
        assertEquals(3, s.animationDelay * -407050073);
        // Force start (3145, 3197) and end (3147, 3195) are origin offsets; the cycles 1010 and
        // 1020 are 10 and 20 past cycle 1000.
        assertEquals(3145, s.forceStartX * -255741781);
        assertEquals(3197, s.forceStartY * 2077670293);
        assertEquals(3147, s.forceEndX * 1663407599);
        assertEquals(3195, s.forceEndY * -1414573947);
        assertEquals(1010, s.forceStartCycle * 1999048391);
        assertEquals(1020, s.forceEndCycle * 86191849);
        assertEquals(1536, s.forceDirection * 1891961233);
        assertEquals(0, s.stepCount);
        // Slots the packet did not fill read -1.
        assertArrayEquals(new int[] {0x6F00, -1, 0xDE00, -1, -1, -1, -1, -1}, s.slotFlags);
        assertArrayEquals(new short[] {7, -1, -1, -1, -1, -1, -1, -1}, s.slotOffsets);
        assertArrayEquals(new int[] {500, 3, 16}, s.effects.get(9));
        assertEquals(0x12345678, s.attribute * 1881321705);
    }

    @Test
    public void removedAndReAddedInOnePacketStaysAlive() {
        known(5);
        EntitySprite s9 = known(9);
        s9.rotation = 512 * 1086474467;
        // The packet removes #9 and adds it again within the same decode.
        decode(false, "01 00 04 80 01 00 21 00");

        assertArrayEquals(new int[] {5, 9}, active());
        // The removal is still reported even though the entity lives on.
        assertEquals(9, client.removedIndices[0]);
        // The same sprite object survives: pendingRemoval is cleared and it takes the new
        // definition, while the rotation set before the packet is kept.
        assertSame(s9, state.entities.get(9));
        assertFalse(s9.pendingRemoval);
        assertSame(EntityDefinitions.get(1, 0), s9.definition);
        assertEquals(512, s9.rotation * 900283595);
    }

    @Test
    public void lengthMismatchThrowsWithOffsetAndLength() {
        try {
            // Two bytes where the decoder stops after one: the cause message carries offset and
            // length, here "1 2".
            decode(false, "00 00");
            fail();
        } catch (RuntimeException e) {
            assertEquals("pc.lk()", e.getMessage());
            assertEquals("1 2", e.getCause().getMessage());
        }
        // On failure the client keeps the state being decoded in syncState, unlike the clean runs,
        // where it stays null.
        assertSame(state, client.syncState);
    }

    // Known entity #5 with a mask only, then the terminator; the mask starts animation id with delay 7.
    void sendAnimation(int id) {
        // Example: id 258 is formatted as "01 02".
        decode(false, "01 9F FF E0 | 01 " + String.format("%02X %02X", id >> 8, id & 255) + " F9");
    }

    @Test
    public void unchangedAnimationWithRestartModeOneRewinds() throws Exception {
        writeFile(12, 258, 11, 1, 0); // restartMode 1
        EntitySprite s = known(5);
        // Puts the sprite mid-animation on sequence 258, so the incoming mask names the one
        // already playing.
        ModelContext.setSequence(s.animator, 258, 0);
        s.animator.frame = 4;
        s.animator.loopCount = 2;
        s.stepCount = 3;
        // The same id under restart mode 1 rewinds frame and loop count to 0 and keeps the id; the
        // delay 7 comes from the mask.
        sendAnimation(258);

        assertEquals(258, s.getAnimationId((byte) 0));
        assertEquals(0, s.animator.frame);
        assertEquals(0, s.animator.loopCount);
        assertEquals(7, s.animationDelay * -407050073);
        assertEquals(0, s.animationStep);
    }

    @Test
    public void lighterAnimationDoesNotReplaceHeavierOne() throws Exception {
        // Two sequences differing only in weight.
        writeFile(12, 300, 5, 10, 0); // weight 10
        writeFile(12, 301, 5, 3, 0); // weight 3
        EntitySprite s = known(5);
        ModelContext.setSequence(s.animator, 300, 0);
        s.animator.frame = 4;
        // 301 weighs 3 against the playing 300's 10, so it is dropped and the frame is left at 4.
        sendAnimation(301);

        assertEquals(300, s.getAnimationId((byte) 0));
        assertEquals(4, s.animator.frame);
    }
}
