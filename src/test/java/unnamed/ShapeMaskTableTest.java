/*
 * Tests a table of square masks with side 4: 8 levels of 4 rotations each, built once by
 * initMasks. Cells with value -1 are shown as '#'. Drawing picks one mask by shape type and
 * orientation and passes it on; the rasterizer stub records each call's arguments in
 * MaskRasterizer.calls, which setUp clears. Also covered are bit counting, the bytes of a
 * text-message packet for several text prefixes and channels, and whether the refill methods
 * rebuild the same masks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

public class ShapeMaskTableTest {
    // Side 4, per level the rotations 0..3, each 4 rows of 4 cells; '#' is -1.
    static final String[] SIDE4 = {
        "#...##..###.#### #######.##..#... ####.###..##...# ...#..##.#######",
        "##..##..#...#... ####..##........ ...#...#..##..## ........##..####",
        "..##..##...#...# ..........###### #...#...##..##.. ######..........",
        ".###.########### #...###.######## ###########.###. ########.###...#",
        "###.###.######## ###########.#... ########.###.### ...#.###########",
        "###.###.###.###. ############.... ..##..##..##..## ........########",
        "........#...##.. ##..#........... ..##...#........ ...........#..##",
        "############.### .############### ###.############ ###############.",
    };

    ShapeMaskTable table;

    @Before
    public void setUp() {
        MaskRasterizer.calls.clear();
        client.packetWriter = new PacketWriter();
        // A fresh side-4 table for every test, built by initMasks before any draw.
        table = new ShapeMaskTable(4);
        table.initMasks((byte) 0);
    }

    /**
     * Joins the rotations in order into one row of '#' and '.' so that a whole level can be
     * compared with a SIDE4 string.
     */
    static String cells(byte[][] rotations) {
        StringBuilder s = new StringBuilder();
        for (byte[] mask : rotations) {
            for (byte b : mask) {
                s.append(b == -1 ? '#' : '.');
            }
        }
        return s.toString();
    }

    @Test
    public void buildsEightLevelsOfFourRotations() {
        for (int level = 0; level < 8; level++) {
            assertEquals("level " + level, SIDE4[level].replace(" ", ""), cells(table.masks[level]));
        }
        byte[][][] built = table.masks;
        // A second initMasks keeps the same array, so masks that are already built are not
        // rebuilt.
        table.initMasks((byte) 1);
        assertSame(built, table.masks);
    }

    @Test
    public void drawShapeHandsTheRotatedMaskToTheRasterizer() {
        table.drawShape(10, 20, 30, 40, 50, 60, 9, 3, (byte) 0);
        // The recorded call reorders the coordinates, (10,20,50,60,30,40), and then adds the mask,
        // the side 4 and true. Shape 9 with orientation 3 picks level 0, rotation 0.
        assertArrayEquals(new Object[] {10, 20, 50, 60, 30, 40, table.masks[0][0], 4, true}, MaskRasterizer.calls.get(0));
    }

    @Test
    public void shapeTypeAndOrientationPickTheMask() {
        // Shape 10 with orientation 0 gives level 0, rotation 3; shape 11 with orientation 2 gives
        // level 7, rotation 1.
        table.drawShapeAt(0, 0, 0, 0, 0, 0, 10, 0);
        table.drawShapeAt(0, 0, 0, 0, 0, 0, 11, 2);
        table.drawShape(0, 0, 0, 0, 0, 0, 3, 2, (byte) 99);
        // Shape 0 and the side-0 table record nothing, so only three calls are recorded from five
        // draws.
        table.drawShape(0, 0, 0, 0, 0, 0, 0, 2, (byte) 0);
        new ShapeMaskTable(0).drawShape(0, 0, 0, 0, 0, 0, 3, 2, (byte) 0);
        assertEquals(3, MaskRasterizer.calls.size());
        assertSame(table.masks[0][3], MaskRasterizer.calls.get(0)[6]);
        assertSame(table.masks[7][1], MaskRasterizer.calls.get(1)[6]);
        assertSame(table.masks[2][2], MaskRasterizer.calls.get(2)[6]);
        try {
            // The same draw with the byte argument 100 throws, while 99 above passes.
            table.drawShape(0, 0, 0, 0, 0, 0, 3, 2, (byte) 100);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void countsSetBits() {
        // 11 is binary 1011, which has three set bits; -1 has all 32 set; only the sign bit gives
        // 1.
        assertEquals(3, ShapeMaskTable.bitCount(11, 0));
        assertEquals(32, ShapeMaskTable.bitCount(-1, 0));
        assertEquals(1, ShapeMaskTable.bitCount(0x80000000, 0));
        assertEquals(0, ShapeMaskTable.bitCount(0, 0));
    }

    static byte[] packet(int channelId, String text, int extra, int guard) {
        SpriteDecoder buffer = ShapeMaskTable.buildTextMessagePacket(channelId, text, new MessageContext(), extra, guard).buffer;
        // Only the bytes up to the buffer's position were written; the rest of the array is
        // unused.
        return Arrays.copyOf(buffer.array, buffer.position());
    }

    static byte[] bytes(Object... parts) {
        StringBuilder s = new StringBuilder();
        for (Object part : parts) {
            // Strings are copied as they are and integers become single characters, so ISO-8859-1
            // turns each into one byte.
            s.append(part instanceof String ? (String) part : String.valueOf((char) (int) (Integer) part));
        }
        return s.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    @Test
    public void buildsTextMessagePacket() {
        // The second byte counts the bytes that follow: 3 header bytes + 5 for "Hello" + the 0
        // terminator = 9.
        assertArrayEquals(bytes(5, 9, 2, 0, 0, "Hello", 0), packet(2, "Hello", 7, 0));
    }

    @Test
    public void packetPrefixesPatternsAndExtendedChannel() {
        int guard = -900000000;
        // "BLUE:" is removed from the text and shows up as 3 in the fourth byte.
        assertArrayEquals(bytes(5, 6, 2, 3, 0, "Hi", 0), packet(2, "BLUE:Hi", 7, 0));
        // Channel 4 gives 1 in the fifth byte and appends the extra value 7 after the terminator.
        assertArrayEquals(bytes(5, 7, 4, 0, 1, "Yo", 0, 7), packet(4, "plain:Bold:Yo", 7, guard));
        // With "Mix:12:" the 12 stays in the text and the fourth byte is 14; lower-case "mix:" is
        // sent unchanged.
        assertArrayEquals(bytes(5, 8, 2, 14, 0, "12Go", 0), packet(2, "Mix:12:Go", 7, guard));
        assertArrayEquals(bytes(5, 10, 2, 0, 0, "mix:Go", 0), packet(2, "mix:Go", 7, guard));
        try {
            // Lower-case "red:" with guard 0 throws.
            packet(2, "red:Hi", 7, 0);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void unguardedFillsEqualTheirGuardedTwins() {
        // Each level's rotation array is copied before the refill so that its cells can be
        // compared afterwards.
        byte[][][] twins = {table.masks[2].clone(), table.masks[4].clone(), table.masks[5].clone()};
        table.fillLevel2Masks();
        table.fillLevel4Masks();
        table.fillLevel5Masks();
        assertEquals(cells(twins[0]), cells(table.masks[2]));
        assertEquals(cells(twins[1]), cells(table.masks[4]));
        assertEquals(cells(twins[2]), cells(table.masks[5]));
        ShapeMaskTable.drawShapeStatic(table, 0, 0, 0, 0, 0, 0, 1, 0);
        // The static draw passes the table's side, 4, as argument 7.
        assertEquals(4, MaskRasterizer.calls.get(0)[7]);
    }
}
