package unnamed;

/**
 * The colours overhead chat text can take, as 0xRRGGBB.
 */
public class ChatColors {
    /**
     * Six entries, so a colour index outside 0 to 5 throws.
     */
    static int[] palette = {0xffff00, 0xff0000, 0x00ff00, 0x00ffff, 0xff00ff, 0xffffff};
}
