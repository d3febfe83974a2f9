package unnamed;

public class LocalPlayerRef {
    static Player player;
}
