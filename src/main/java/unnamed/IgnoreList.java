package unnamed;

public class IgnoreList {
    boolean containsName(PlayerName name, int guard) {
        return false;
    }
}
