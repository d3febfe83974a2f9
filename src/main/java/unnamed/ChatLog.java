package unnamed;

public class ChatLog {
    static void addMessage(int type, String name, String text, int guard) {
    }
}
