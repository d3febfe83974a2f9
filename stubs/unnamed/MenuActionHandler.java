// Stand-in for the host's menu-action handler, which GameContext.actionTarget holds: keeps the actions it was handed, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MenuActionHandler {
    final List<int[]> actions = new ArrayList<>();

    void menuAction(int first, int second, int third, int fourth, int fifth) {
        actions.add(new int[] {first, second, third, fourth, fifth});
    }
}
