package unnamed;

import java.util.ArrayList;

/**
 * The chat log the program keeps: its lines, oldest first.
 */
public class ChatLog {
    /** One line: its type, the name it is under and its text. */
    static class Message {
        final int type;
        final String name;
        final String text;

        Message(int type, String name, String text) {
            this.type = type;
            this.name = name;
            this.text = text;
        }
    }

    /**
     * Never trimmed, so it grows with every message added.
     */
    static final ArrayList<Message> messages = new ArrayList<>();

    static void addMessage(int type, String name, String text, int guard) {
        // Appending at the end keeps the list oldest first.
        messages.add(new Message(type, name, text));
    }
}
