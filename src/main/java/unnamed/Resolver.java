package unnamed;

public class Resolver {
    static int resolve(ResolveSource source, int value, ResolveTarget target, byte guard) {
        return 0;
    }

    static void resolve(PlayerState state, byte guard) {
    }
}
