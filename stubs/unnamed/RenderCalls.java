// Stand-in for the renderer's side: the one ordered list of calls the renderer stand-ins were asked.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each entry is the method name followed by its arguments (guards left out), in call order.
 */
public class RenderCalls {
    public static final List<List<Object>> calls = new ArrayList<>();

    static void record(Object... nameAndArgs) {
        calls.add(Arrays.asList(nameAndArgs));
    }
}
