package unnamed;

public class ResolveTarget {
}
