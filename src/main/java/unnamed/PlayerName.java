package unnamed;

public class PlayerName {
    String getText(int guard) {
        return null;
    }
}
