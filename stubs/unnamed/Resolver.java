// Stand-in for the renderer's resolve step: records each view it is asked to resolve in RenderCalls.
package unnamed;

public class Resolver {
    // Looks value up in source (a value with no entry stays as it is), stores it in target and returns it.
    static int resolve(ResolveSource source, int value, ResolveTarget target, byte guard) {
        target.value = source.values.getOrDefault(value, value);
        return target.value;
    }

    static void resolve(PlayerState state, byte guard) {
        RenderCalls.record("resolve", state);
    }
}
