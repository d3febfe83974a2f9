/*
 * Tests sequence loading, frame-availability checks, model posing and blending, and also a
 * scrollbar update, image padding and a resolve helper. Every archive is a real directory under a
 * temporary folder, with one file per group and file. setUp points each static archive at its own
 * subfolder and installs fresh caches, then writes the skeleton, frame sets and skeletal
 * animations the tests share. seq writes a sequence into group 12 of the config archive and loads
 * it by id. Results are checked through the models' vertex arrays; several int fields are compared
 * only after multiplying by a fixed constant.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeqAnimationTest {
    /**
     * JUnit makes a new folder before each test and deletes it afterwards, so files written by put
     * never reach the next test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set in setUp to the temporary folder; put builds every archive path under it.
     */
    File root;

    // Hex digits to bytes; spaces and '|' are ignored.
    static byte[] hex(String s) {
        // With the separators removed, an odd count of digits drops the last digit, because the
        // length is halved with integer division.
        s = s.replaceAll("[ |]", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            // Each two-digit pair is parsed in base 16 and narrowed to a byte, so "2C" gives 44
            // and "FF" gives -1.
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    void put(String archive, int group, int file, String data) throws Exception {
        // Lays files out as root/archive/group/file, which is the layout each Archive in setUp is
        // given.
        File dir = new File(new File(root, archive), Integer.toString(group));
        // Files.write does not create parent folders, so the group folder must exist first;
        // writing the same path again replaces the file.
        dir.mkdirs();
        Files.write(new File(dir, Integer.toString(file)).toPath(), hex(data));
    }

    SeqAnimation seq(int id, String data) throws Exception {
        // Sequences live in group 12 of the config archive, with the sequence id as the file
        // number.
        put("cfg", 12, id, data);
        return SeqAnimation.loadSequence(id);
    }

    // Vertices at (0,0,0), (100,0,0), (0,0,100) in groups 7, 8, 9.
    static ModelBuilder model() {
        // A new model with new arrays on each call, so posing one model cannot change what another
        // assertion starts from; new int[3] gives all-zero y values.
        return new ModelBuilder(new int[] {0, 100, 0}, new int[3], new int[] {0, 0, 100}, new int[] {7, 8, 9});
    }

    /**
     * Only the three coordinate arrays are compared; no other model state is checked.
     */
    static void assertModel(ModelBuilder m, int[] xs, int[] ys, int[] zs) {
        assertArrayEquals(xs, m.verticesX);
        assertArrayEquals(ys, m.verticesY);
        assertArrayEquals(zs, m.verticesZ);
    }

    // Frames 0 and 1 of legacy set 3, lengths 4 and 6; frameStep 1; mask [7]; weight 10; restart 1;
    // alternate frames [set 3 file 1, none].
    static final String SEQ1 = "01 0002 0004 0006 0000 0001 0003 0003 | 02 0001 | 03 01 07 | 05 0A | 0B 01"
            + " | 0C 02 0001 FFFF 0003 0000 | 00";

    @Before
    public void setUp() throws Exception {
        root = tmp.getRoot();
        Archives.configs = new Archive(new File(root, "cfg"));
        ArchiveStore.frameArchive = new Archive(new File(root, "frames"));
        ArchiveRegistry.skeletonArchive = new Archive(new File(root, "skel"));
        ArchiveType.animationArchive = new Archive(new File(root, "anim"));
        SeqAnimation.animCache = new ReferenceCache(64);
        SeqAnimation.modelCache = new ReferenceCache(100);
        SeqAnimation.frameCache = new ReferenceCache(100);
        // Skeleton 300: slot/bone 0 moves group 7, 1 moves group 8.
        put("skel", 300, 0, "02 07 08");
        // Set 3: frame 0 moves slot 0 by (10,0,0); frame 1 slot 0 by (30,0,0) and slot 1 by (0,8,0).
        put("frames", 3, 0, "012C 01 00 000A 0000 0000");
        put("frames", 3, 1, "012C 02 00 001E 0000 0000 01 0000 0008 0000");
        // Set 5 names skeleton 999, which is missing.
        put("frames", 5, 0, "03E7 00");
        // Skeletal 40 (skeleton 300): 2 frames of 2 bones. 41 names a missing skeleton.
        put("anim", 40, 0, "012C 0002 02 | 0001 0002 0003 0004 0005 0006 | 000A 0000 0000 0014 0000 0000");
        put("anim", 41, 0, "03E6 0001 00");
    }

    @Test
    public void loadsSequenceById() throws Exception {
        SeqAnimation a = seq(1, SEQ1);
        // A second load of the same id returns the very same object, so the sequence is cached
        // after the first load.
        assertSame(a, SeqAnimation.loadSequence(1));
        assertEquals(1, a.getId());
        assertArrayEquals(new int[] {4, 6}, a.getFrameLengths());
        // Each frame id packs the set into the high 16 bits and the file into the low bits: set 3,
        // file 1 gives 0x30001.
        assertArrayEquals(new int[] {0x30000, 0x30001}, a.frameIds);
        assertEquals(2, a.getDuration());
        assertEquals(10, a.frameLengthSum * 119184009);
        // The loaded mask holds the listed group 7 and then an added 9999999 entry.
        assertArrayEquals(new int[] {7, 9999999}, a.groupMask);
        // The none marker stays as 0xFFFF and is not converted to a frame id.
        assertArrayEquals(new int[] {0x30001, 0xFFFF}, a.alternateFrames);
        assertEquals(10, a.weight * 846153173);
        assertEquals(2, a.offsetX * -1478325665);
        assertFalse(a.isMayaAnim());
        // A missing file gives the defaults.
        SeqAnimation missing = SeqAnimation.loadSequence(99);
        assertEquals(99, missing.getId());
        assertNull(missing.frameIds);
        assertEquals(1, missing.getNumFrames());
        assertEquals(2, missing.getRestartMode());
        assertEquals(0, missing.offsetX * -1478325665);
    }

    @Test
    public void hostReadsSequence() throws Exception {
        SeqAnimation legacy = seq(1, SEQ1);
        assertEquals(1, legacy.getFrameStep());
        assertEquals(2, legacy.getNumFrames());
        assertEquals(1, legacy.getRestartMode());
        // Skeletal 40 with loop 2..9.
        SeqAnimation skeletal = seq(3, "0D 00000028 | 0F 0002 0009 | 00");
        assertTrue(skeletal.isMayaAnim());
        assertEquals(3, skeletal.getId());
        // For the skeletal sequence the duration and frame count both come from the loop bounds: 9
        // - 2 = 7.
        assertEquals(7, skeletal.getDuration());
        assertEquals(7, skeletal.getNumFrames());
    }

    @Test
    public void tellsWhetherFramesAreLoaded() throws Exception {
        SeqAnimation legacy = seq(1, SEQ1);
        SeqAnimation incomplete = seq(7, "01 0001 0001 0000 0005 00");
        SeqAnimation skipped = seq(9, "06 0001 | 01 0001 0001 0000 0005 00");
        SeqAnimation skeletal = seq(3, "0D 00000028 00");
        SeqAnimation noSkeleton = seq(5, "0D 00000029 00");
        SeqAnimation noData = seq(6, "0D 0000002A 00");
        // The last argument is passed unchanged to every hasFrameAt call in this test.
        assertTrue(SeqAnimation.hasFrameAt(legacy, 1, 1590666208));
        // The incomplete sequence names a frame that cannot be loaded, so the check fails.
        assertFalse(SeqAnimation.hasFrameAt(incomplete, 0, 1590666208));
        // The skipped sequence names the same unloadable frame but passes because of its extra
        // leading entry.
        assertTrue(SeqAnimation.hasFrameAt(skipped, 0, 1590666208));
        assertTrue(SeqAnimation.hasFrameAt(skeletal, 0, 1590666208));
        assertFalse(SeqAnimation.hasFrameAt(noSkeleton, 0, 1590666208));
        assertTrue(legacy.hasValidFrames(0));
        assertFalse(incomplete.hasValidFrames(0));
        assertTrue(skeletal.hasValidFrames(0));
        assertFalse(noSkeleton.hasValidFrames(0));
        // The load states seen here are 2 for the loaded legacy sequence, 0 for the loaded
        // skeletal one, 1 when the skeleton is missing and 2 when the skeletal data is missing.
        assertEquals(2, legacy.getLoadState(0));
        assertEquals(0, skeletal.getLoadState(0));
        assertEquals(1, noSkeleton.getLoadState(0));
        assertEquals(2, noData.getLoadState(0));
        assertEquals(1, noSkeleton.getLoadStateDirect());
        assertTrue(skeletal.isSkeletalSequence());
        assertFalse(legacy.isSkeletalSequence());
    }

    @Test
    public void animatesModelAtFrame() throws Exception {
        SeqAnimation a = seq(1, SEQ1);
        ModelBuilder base = model();
        // Frame 0 moves only group 7, so only vertex 0 shifts, by 10 in x.
        assertModel((ModelBuilder) a.getModelAt(base, 0), new int[] {10, 100, 0}, new int[3], new int[] {0, 0, 100});
        // Tween from frame 0 toward frame 1 at progress 2 of 4: half of each.
        int tween = Integer.MIN_VALUE | 2 << 16;
        // Progress 2 of frame 0's length 4 is halfway: x = 10 + (30 - 10) * 2 / 4 = 20 and y = 0 +
        // 8 * 2 / 4 = 4 on group 8.
        assertModel((ModelBuilder) a.getModelAt(base, tween), new int[] {20, 100, 0}, new int[] {0, 4, 0},
                new int[] {0, 0, 100});
        // A quarter turn: the pose turns with the model, the model ends where it started.
        assertModel(a.buildFrameModel(base, 0, 1), new int[] {0, 100, 0}, new int[3], new int[] {10, 0, 100});
        assertModel(a.buildTransformedModel(base, tween, 1, 0), new int[] {0, 100, 0}, new int[] {0, 4, 0},
                new int[] {20, 0, 100});
        // Skeletal frame 1: bone 0 by (10,0,0), bone 1 by (20,0,0).
        SeqAnimation skeletal = seq(4, "0D 00000028 00");
        // Vertex 1 starts at x 100 and ends at 120.
        assertModel((ModelBuilder) skeletal.getModelAt(base, 1), new int[] {10, 120, 0}, new int[3],
                new int[] {0, 0, 100});
        // The base model is untouched after all these calls, so each builder poses a separate
        // copy.
        assertModel(base, new int[] {0, 100, 0}, new int[3], new int[] {0, 0, 100});
    }

    @Test
    public void tweenPastLastFrameStepsBackExceptSpecialIds() throws Exception {
        String data = "01 0002 0004 0006 0000 0001 0003 0003 | 02 0002 | 00";
        // Tween flag, progress 3 in bits 16 and up, and frame 1 in the low bits.
        int last = Integer.MIN_VALUE | 3 << 16 | 1;
        // Frame 1 toward frame 1 - 2 + 1 = 0 at 3 of 6.
        assertModel((ModelBuilder) seq(10, data).getModelAt(model(), last), new int[] {20, 100, 0},
                new int[] {0, 4, 0}, new int[] {0, 0, 100});
        // For id 472 the same input gives frame 1's full pose with no tween applied.
        assertModel((ModelBuilder) seq(472, data).getModelAt(model(), last), new int[] {30, 100, 0},
                new int[] {0, 8, 0}, new int[] {0, 0, 100});
    }

    @Test
    public void blendsTwoSequencesByMask() throws Exception {
        SeqAnimation a = seq(1, SEQ1);
        SeqAnimation other = seq(2, "01 0001 0005 0001 0003 00");
        // a moves the masked group 7, other (set 3 file 1) only the rest.
        ModelBuilder m = (ModelBuilder) a.getTransformedModel(model(), 0, other, 0);
        assertModel(m, new int[] {10, 100, 0}, new int[] {0, 8, 0}, new int[] {0, 0, 100});
        // The blended result has its finished flag set.
        assertTrue(m.finished);
        // Frame 0 then its alternate frame (set 3 file 1); frame 1 has none.
        assertModel(SeqAnimation.buildBlendModelChecked(a, model(), 0, -2063297869), new int[] {40, 100, 0},
                new int[] {0, 8, 0}, new int[] {0, 0, 100});
        // Frame 1's alternate frame is the none marker, so only frame 1 applies: x 30, y 8.
        assertModel(SeqAnimation.buildBlendModelChecked(a, model(), 1, -2063297869), new int[] {30, 100, 0},
                new int[] {0, 8, 0}, new int[] {0, 0, 100});
        // Unlike the checked blend, getFrameModel applies frame 0 alone, with no alternate frame.
        assertModel(a.getFrameModel(model(), 0), new int[] {10, 100, 0}, new int[3], new int[] {0, 0, 100});
    }

    @Test
    public void blendRules() throws Exception {
        // Other's set is missing: this sequence's frame 0 (set 3 file 1) alone.
        SeqAnimation a = seq(8, "01 0001 0004 0001 0003 | 03 01 07 | 00");
        SeqAnimation missing = seq(7, "01 0001 0001 0000 0005 00");
        // Because the other frame cannot load, the mask no longer limits a: its frame moves group
        // 7 by 30 and group 8 by 8.
        assertModel((ModelBuilder) a.getTransformedModel(model(), 0, missing, 0), new int[] {30, 100, 0},
                new int[] {0, 8, 0}, new int[] {0, 0, 100});
        // Skeletal: this moves the flagged bone 0 (frame 0), other the rest (frame 1).
        SeqAnimation upper = seq(3, "0D 00000028 | 11 01 00 | 00");
        SeqAnimation walk = seq(4, "0D 00000028 00");
        // Vertex 0 ends at (1,2,3) from upper's frame 0 on bone 0; vertex 1 gets x + 20 from
        // walk's frame 1.
        assertModel((ModelBuilder) upper.getTransformedModel(model(), 0, walk, 1), new int[] {1, 120, 0},
                new int[] {2, 0, 0}, new int[] {3, 0, 100});
    }

    @Test
    public void frameReadyChecksReadSkipFadeAndFrames() throws Exception {
        // Legacy, set missing, skipTriggerX 1, fadeOut 5, skeletal, skeleton missing.
        SeqAnimation[] seqs = {seq(1, SEQ1), seq(7, "01 0001 0001 0000 0005 00"),
                seq(9, "06 0001 | 01 0001 0001 0000 0005 00"), seq(11, "07 0005 | 01 0001 0001 0000 0005 00"),
                seq(3, "0D 00000028 00"), seq(5, "0D 00000029 00")};
        // Entries line up with seqs by index; only the missing set and the missing skeleton are
        // not ready.
        boolean[] ready = {true, false, true, true, true, false};
        for (int i = 0; i < seqs.length; i++) {
            // Both checks must agree for every sequence; the message names the failing index.
            assertEquals("sequence " + i, ready[i], seqs[i].isFrameReady(0));
            assertEquals("sequence " + i, ready[i], seqs[i].isFrameReadyAt(0, 1590666208));
        }
    }

    @Test
    public void otherLoadersKeepIdsAndSkeleton() throws Exception {
        put("cfg", 12, 1, SEQ1);
        put("cfg", 12, 2, SEQ1);
        // Two ids hold the same data, so any id check shows that the id comes from the request and
        // not from the file contents.
        SeqAnimation a = SeqAnimation.loadSequenceById(1);
        assertEquals(1, a.getOriginalId((byte) 0));
        assertEquals(1, a.getId());
        assertEquals(2, SeqAnimation.loadSequenceB(2).getId());
        // Set 3's first file names skeleton 300 (bytes 01 2C).
        assertNotNull(SeqAnimation.loadModelB(3));
    }

    @Test
    public void otherBuildersPoseLegacyAndSkeletalFrames() throws Exception {
        SeqAnimation a = seq(1, SEQ1);
        SeqAnimation skeletal = seq(4, "0D 00000028 00");
        int[] legacyX = {30, 100, 0};
        int[] legacyY = {0, 8, 0};
        int[] skeletalX = {10, 120, 0};
        int[] zs = {0, 0, 100};
        // Frame 1 moves slot 0 by (30,0,0) and slot 1 by (0,8,0); every legacy builder here gives
        // the same pose.
        assertModel(a.buildLegacyModel(model(), 1, (byte) 0), legacyX, legacyY, zs);
        assertModel(a.buildModelMaya(model(), 1), legacyX, legacyY, zs);
        assertModel(a.buildFrameModelMasked(model(), 1), legacyX, legacyY, zs);
        // Skeletal frame 1 gives the same result from every builder, including the static rotated
        // one with rotation 0.
        assertModel(skeletal.buildLegacyModel(model(), 1, (byte) 0), skeletalX, new int[3], zs);
        assertModel(skeletal.buildModelMaya(model(), 1), skeletalX, new int[3], zs);
        assertModel(skeletal.buildFrameModelMasked(model(), 1), skeletalX, new int[3], zs);
        assertModel(skeletal.buildAltModel(model(), 1), skeletalX, new int[3], zs);
        assertModel(SeqAnimation.buildRotatedModel(skeletal, model(), 1, 0), skeletalX, new int[3], zs);
        // Missing skeletal data gives the unposed copy.
        assertModel(seq(6, "0D 0000002A 00").buildLegacyModel(model(), 0, (byte) 0), new int[] {0, 100, 0},
                new int[3], zs);
    }

    @Test
    public void otherBlendsApplyAlternateFrameUnlessNone() throws Exception {
        // Set 3 also holds a file 65535, which the none marker must not apply.
        put("frames", 3, 65535, "012C 01 00 0064 0000 0000");
        // Frames 0 and 1 are set 3 file 0; their alternate frames are file 1 and none. No mask.
        SeqAnimation b = seq(12, "01 0002 0004 0004 0000 0000 0003 0003 | 0C 02 0001 FFFF 0003 0003 | 00");
        int[] ys = {0, 8, 0};
        int[] zs = {0, 0, 100};
        // Frame 0 (file 0, +10) plus its alternate frame (file 1, +30) gives x 40, and file 1 also
        // moves group 8 by 8 in y.
        assertModel(b.buildBlendModelMasked(model(), 0), new int[] {40, 100, 0}, ys, zs);
        assertModel(b.buildLegacyBlendModel(model(), 0, -2063297869), new int[] {40, 100, 0}, ys, zs);
        // Frame 1's alternate frame is none, so only file 0's +10 applies.
        assertModel(b.buildBlendModelMasked(model(), 1), new int[] {10, 100, 0}, new int[3], zs);
        assertModel(SeqAnimation.buildBlendModelStatic(b, model(), 1), new int[] {10, 100, 0}, new int[3], zs);
        // A missing frame set gives the unposed copy.
        assertModel(seq(7, "01 0001 0001 0000 0005 00").buildLegacyBlendModel(model(), 0, -2063297869),
                new int[] {0, 100, 0}, new int[3], zs);
        // SEQ1 moves the masked group 7, other (set 3 file 1) only the rest.
        SeqAnimation other = seq(2, "01 0001 0005 0001 0003 00");
        // The static merge gives the same result as getTransformedModel does for the same pair in
        // blendsTwoSequencesByMask.
        assertModel(SeqAnimation.buildMergedModelStatic(seq(1, SEQ1), model(), 0, other, 0), new int[] {10, 100, 0},
                ys, zs);
    }

    @Test
    public void scrollbarArrowsDragAndWheel() {
        ScrollState s = new ScrollState();
        // Field values are stored multiplied by fixed constants, and the results are read back the
        // same way.
        s.scrollY = 20 * -926162817;
        s.width = 30 * -1669219621;
        client.scrollbarDragging = false;
        client.mouseWheelRotation = 0;
        ViewState.buttonFourIgnored = true;
        GameState.currentButton = 1 * -103134543;
        // Bar at x 10, y 0, height 100, content 400.
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, 12, 5, (byte) 0);
        assertEquals(16, s.scrollY * 1865670527);
        assertTrue(s.invalidated);
        // Mouse y 95 falls in the bottom 16 rows (84 to 99), so the scroll moves down by 4, back
        // to 20.
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, 12, 95, (byte) 0);
        assertEquals(20, s.scrollY * 1865670527);
        // Track: thumb 17, (50 - 16 - 8) * 300 / 51 = 152.
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, 12, 50, (byte) 0);
        assertEquals(152, s.scrollY * 1865670527);
        assertTrue(client.scrollbarDragging);
        // While dragging, the track reaches 32 pixels to each side: (60 - 24) * 300 / 51 = 211.
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, -20, 60, (byte) 0);
        assertEquals(211, s.scrollY * 1865670527);
        GameState.currentButton = 0;
        // Pressing with button 0 ends the drag, so the next press at x -20 is outside the bar and
        // leaves 211 in place.
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, 12, 50, (byte) 0);
        GameState.currentButton = 1 * -103134543;
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, -20, 50, (byte) 0);
        assertEquals(211, s.scrollY * 1865670527);
        // Button 4 is ignored here.
        GameState.currentButton = 4 * -103134543;
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, 12, 5, (byte) 0);
        assertEquals(211, s.scrollY * 1865670527);
        // The wheel: 45 per notch, from scroll.width left of the bar down to the bottom edge row.
        GameState.currentButton = 0;
        // Two notches at 45 each add 90: 211 + 90 = 301.
        client.mouseWheelRotation = 2 * -730809487;
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, -20, 100, (byte) 0);
        assertEquals(301, s.scrollY * 1865670527);
        // The wheel area starts 30 pixels (scroll.width) left of the bar x 10, at -20, so x -21 is
        // outside it.
        SeqAnimation.updateScrollbar(s, 10, 0, 100, 400, -21, 100, (byte) 0);
        assertEquals(301, s.scrollY * 1865670527);
    }

    @Test
    public void padsTrimmedImage() {
        PixelBuffer b = new PixelBuffer();
        b.width = 2;
        b.height = 1;
        b.maxWidth = 16;
        b.maxHeight = 5;
        b.offsetX = 2;
        b.offsetY = 3;
        b.pixels = new int[] {7, 9};
        // The 2x1 image sits at offset (2,3) in a 16x5 frame, so its first pixel lands at index 3
        // * 16 + 2 = 50.
        SeqAnimation.padToMaxSize(b);
        assertEquals(80, b.pixels.length);
        assertEquals(7, b.pixels[50]);
        assertEquals(9, b.pixels[51]);
        assertEquals(16, b.width);
        assertEquals(5, b.height);
        assertEquals(0, b.offsetX + b.offsetY);
    }

    @Test
    public void resolvesThroughSource() {
        ResolveSource source = new ResolveSource();
        source.values.put(5, 42);
        ResolveTarget target = new ResolveTarget();
        // The value is looked up in the source by key 5, returned, and also stored on the target.
        assertEquals(42, SeqAnimation.resolve(source, 5, target));
        assertEquals(42, target.value);
    }
}
