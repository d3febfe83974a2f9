package unnamed;

public class ChatColors {
    static int[] palette;
}
