package unnamed;

public class ViewRenderer {
    static void drawPass(PlayerState state, DrawPass pass, int guard) {
    }
}
