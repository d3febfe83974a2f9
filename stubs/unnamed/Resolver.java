// Stand-in for the renderer's resolve step: records each view it is asked to resolve in RenderCalls.
package unnamed;

public class Resolver {
    static int resolve(ResolveSource source, int value, ResolveTarget target, byte guard) {
        return 0;
    }

    static void resolve(PlayerState state, byte guard) {
        RenderCalls.record("resolve", state);
    }
}
