package unnamed;

/**
 * A world position: tile x and y and a plane.
 */
public class Coordinates {
    /** Stored times -1522967891 (read times -1767433947). */
    int plane;

    /** Stored times -1207516099 (read times -560139499). */
    int x;

    /** Stored times -18262693 (read times 119460563). */
    int y;

    /** Packs the position as plane << 28 | x << 14 | y (x and y below 16384, so never -1). */
    static int pack(Coordinates c, int guard) {
        // Each field is multiplied by its read factor to decode it; plane 1, x 3200, y 3200 packs
        // to 1 << 28 | 3200 << 14 | 3200.
        return c.plane * -1767433947 << 28 | c.x * -560139499 << 14 | c.y * 119460563;
    }

    /**
     * Sets the position to the packed one moved by (x, y) tiles; update(pack(c), 0, 0) gives c
     * back. A packed value of -1 (none saved) leaves the position as it is.
     */
    void update(int packed, int x, int y, int guard) {
        if (packed == -1) {
            return;
        }
        // The unsigned shift keeps the 4-bit plane in 0 to 15, never negative.
        this.plane = (packed >>> 28) * -1522967891;
        // The offset is added after unmasking, so the result can pass 16383.
        this.x = ((packed >> 14 & 0x3fff) + x) * -1207516099;
        this.y = ((packed & 0x3fff) + y) * -18262693;
    }
}
