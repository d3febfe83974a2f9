// Stand-in for the sound device's playback control: keeps each stop call's arguments, in order.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioControl {
    static final List<List<Integer>> stops = new ArrayList<>();

    static void stop(int first, int second, byte guard) {
        stops.add(Arrays.asList(first, second));
    }
}
