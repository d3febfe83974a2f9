package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What values resolve to: a value with no entry resolves to itself.
 */
public class ResolveSource {
    /**
     * Only remapped values have entries; a key that is absent maps to itself.
     */
    final Map<Integer, Integer> values = new HashMap<>();
}
