// Stand-in for the sound device's track starter: keeps each start call's arguments, in order.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioPlayer {
    static final List<List<Object>> calls = new ArrayList<>();

    static void start(java.util.ArrayList updates, int delay, int fadeIn, int fadeOut, int interval, boolean flag, int guard) {
        calls.add(Arrays.asList(new ArrayList<Object>(updates), delay, fadeIn, fadeOut, interval, flag));
    }
}
