// Stand-in for the sound device's player of one track: keeps each volume it is set to, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrackPlayer {
    final List<Integer> volumes = new ArrayList<>();

    void setVolume(int volume, byte guard) {
        volumes.add(volume);
    }
}
