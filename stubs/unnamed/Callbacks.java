// Stand-in for the host program's event callbacks: keeps what it is posted, in order, for the host to read.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Callbacks {
    final List<Object> posted = new ArrayList<>();
    final List<Object> deferred = new ArrayList<>();

    void post(Object event) {
        posted.add(event);
    }

    void postDeferred(Object event) {
        deferred.add(event);
    }
}
