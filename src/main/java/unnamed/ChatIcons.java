package unnamed;

public class ChatIcons {
    static String iconTag(int iconIndex, int guard) {
        return null;
    }
}
