package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The music tracks: those waiting to start, those playing, and the start timings. delay, fadeIn,
 * fadeOut and interval are stored times -1893584859, -803571053, -1147429565 and -1886104779.
 */
public class AudioTracks {
    /**
     * All four are encoded; a raw 0 still decodes to 0.
     */
    static int delay;

    static int fadeIn;

    static int fadeOut;

    static int interval;

    /**
     * Raw collections; whoever reads them casts the elements.
     */
    static Collection pending = new ArrayList();

    static List playing = new ArrayList();
}
