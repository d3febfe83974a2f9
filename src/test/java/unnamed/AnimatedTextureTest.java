/*
 * Exercises the animated texture through its public effects: definitions decoded from seven bytes,
 * sprites read from a temporary-folder archive and resized to 64 or 128 with a brightness setting,
 * per-frame scrolling in five directions, the alternate scroll and load paths, and the loaded
 * state as seen through the host Texture interface. Each test builds its own textures, and the
 * static scratch buffer is cleared before each one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import net.runelite.api.Texture;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnimatedTextureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset() {
        // The scratch buffer is static, so clearing it stops one test's buffer size from carrying
        // into the next.
        AnimatedTexture.scratchPixels = null;
    }

    /**
     * The seven bytes are the sprite id and scroll step as big-endian shorts with a zero high
     * byte, then the transparent, direction and speed bytes; decodesDefinition shows transparent
     * is true for 1 and false for 2.
     */
    static AnimatedTexture texture(int spriteId, int transparent, int direction, int speed) {
        return new AnimatedTexture(new SpriteDecoder(new byte[] {0, (byte) spriteId, 0, 5, (byte) transparent, (byte) direction, (byte) speed}));
    }

    // Writes sprite `id` as file dir/id/0: a side x side canvas holding a trimmed region at (1, 2)
    // of (side-1) x (side-2) cells whose index is (x + y) & 3, so canvas cell (x, y) reads
    // PALETTE[(x + y - 3) & 3], or PALETTE[0] outside the region.
    static final int[] PALETTE = {0, 0x40, 0x4000, 0x400000};

    Archive archive(int id, int side) throws Exception {
        int w = side - 1, h = side - 2;
        // There are 14 header bytes (seven u16 values), 16 bytes for the four palette ints, then
        // w*h index bytes, matching what SpriteDecoder.loadSprite reads.
        ByteBuffer b = ByteBuffer.allocate(14 + 16 + w * h);
        b.putShort((short) side).putShort((short) side).putShort((short) 1).putShort((short) 2);
        b.putShort((short) w).putShort((short) h).putShort((short) 4);
        for (int c : PALETTE) {
            b.putInt(c);
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.put((byte) (x + y & 3));
            }
        }
        // The group id becomes a folder under the shared temporary root, and the sprite is its
        // file 0.
        File group = tmp.newFolder(Integer.toString(id));
        Files.write(new File(group, "0").toPath(), b.array());
        return new Archive(tmp.getRoot());
    }

    @Test
    public void decodesDefinition() {
        AnimatedTexture t = texture(42, 1, 4, 1);
        assertEquals(42, t.spriteId);
        assertEquals(5, t.scrollStep);
        assertTrue(t.transparent);
        assertEquals(4, t.animationDirection);
        assertEquals(1, t.animationSpeed);
        assertNull(t.pixels);
        assertFalse(texture(42, 2, 4, 1).transparent);
    }

    // A 64 sprite loads at 128, each cell a 2x2 block with brightness 0.5 (0x40 -> 0x80), and then
    // scrolls one 128-pixel row a frame.
    @Test
    public void loads64SpriteAt128AndScrollsOneRow() throws Exception {
        AnimatedTexture t = texture(7, 0, 2, 1);
        assertTrue(t.loadPixels(0.5, 128, archive(7, 64)));
        int[] p = t.pixels.clone();
        assertEquals(16384, p.length);
        // Pixel (9, 5) at 128 falls in canvas cell (4, 2), whose index is (3 + 0) & 3 = 3, giving
        // 0x400000 with its channel raised from 0x40 to 0x80.
        assertEquals(0x800000, p[5 * 128 + 9]);
        assertEquals(0x80, p[4 * 128 + 4]);
        // Pixels (4, 4) and (5, 5) both fall in cell (2, 2), index 1, so the 2x2 block shares
        // 0x80.
        assertEquals(0x80, p[5 * 128 + 5]);
        t.scrollFrame(1);
        // Direction 2 moves every row up one and wraps, so old row 0 ends up as the last row.
        assertEquals(p[0], t.pixels[16384 - 128]);
    }

    @Test
    public void loadRules() throws Exception {
        AnimatedTexture t = texture(9, 0, 0, 0);
        Archive archive = archive(8, 128);
        int[] before = t.pixels = new int[1];
        assertFalse(t.loadPixels(1.0, 64, archive)); // no sprite 9
        // A failed load leaves the previous pixel array in place.
        assertSame(before, t.pixels);
        t.spriteId = 8;
        assertTrue(t.loadPixels(1.0, 64, archive)); // 128 at 64 keeps every second cell
        // Pixel (5, 3) at 64 takes cell (10, 6), where (9 + 4) & 3 = 1, so it reads 0x40,
        // unchanged at brightness 1.0.
        assertEquals(0x40, t.pixels[3 * 64 + 5]);
        assertEquals(0x400000, t.pixels[1 * 64 + 2]);
        int[] loaded = t.pixels;
        assertTrue(t.loadPixelsVariant(1.0, 64, archive));
        assertArrayEquals(loaded, t.pixels);
        try {
            t.loadPixels(1.0, 32, archive);
            fail();
        } catch (RuntimeException expected) {
            // Size 32 throws, yet pixels is already a zeroed 32x32 array, so the array is replaced
            // before the failure.
            assertArrayEquals(new int[1024], t.pixels);
        }
    }

    @Test
    public void scrollsEachDirectionWithinRows() {
        // 128 first, so the 64 texture scrolls after the shared buffer has held a larger one.
        for (int side : new int[] {128, 64}) {
            // Each pixel holds its own index, so a value shows where it came from. Direction 1
            // moves rows down, 2 moves them up, 3 shifts each row right and 4 left, both wrapping
            // inside the row, and 5 leaves index 0 where it was.
            int[][] cell = {{0, 0}, {side, 0}, {0, side}, {0, side - 1}, {side - 1, 0}, {0, 0}};
            for (int direction = 1; direction <= 5; direction++) {
                AnimatedTexture t = texture(1, 0, direction, 1);
                t.pixels = new int[side * side];
                for (int i = 0; i < t.pixels.length; i++) {
                    t.pixels[i] = i;
                }
                t.scrollFrame(1);
                assertEquals(side * side, t.pixels.length);
                assertEquals(side + "/" + direction, cell[direction][1], t.pixels[cell[direction][0]]);
            }
        }
    }

    // Sprite 4 and a definition scroll step of 5 must not steer it; a speed above 4 still scrolls,
    // and direction 5 keeps the very same array.
    @Test
    public void alternateScrollMovesAsScrollFrame() {
        for (int speed : new int[] {3, 6}) {
            for (int direction = 1; direction <= 5; direction++) {
                AnimatedTexture t = texture(4, 0, direction, speed);
                AnimatedTexture alt = texture(4, 0, direction, speed);
                t.pixels = new int[4096];
                for (int i = 0; i < t.pixels.length; i++) {
                    t.pixels[i] = i;
                }
                // alt starts from a copy of the same pixels, so the two results can be compared
                // after each scroll.
                int[] before = alt.pixels = t.pixels.clone();
                t.scrollFrame(1);
                alt.scrollFrameAlt(1);
                assertArrayEquals(speed + "/" + direction, t.pixels, alt.pixels);
                if (direction == 5) {
                    assertSame(before, alt.pixels);
                }
            }
        }
    }

    @Test
    public void hostReadsTextureAndLoadedState() throws Exception {
        AnimatedTexture t = texture(3, 0, 4, 2);
        // The texture is read through the host Texture interface it implements.
        Texture host = t;
        assertFalse(host.isLoaded());
        Archive archive = archive(3, 64);
        assertTrue(t.loadPixels(1.0, 64, archive));
        assertTrue(host.isLoaded());
        assertEquals(0x40, host.getPixels()[2 * 64 + 2]);
        assertEquals(4, host.getAnimationDirection());
        assertEquals(2, host.getAnimationSpeed());
        // Dropping the pixels clears the loaded state and nulls them; the variant loader then
        // restores both.
        t.dropPixels();
        assertFalse(host.isLoaded());
        assertNull(host.getPixels());
        assertTrue(t.loadPixelsVariant(1.0, 64, archive));
        assertTrue(host.isLoaded());
    }
}
