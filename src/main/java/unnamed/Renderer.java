package unnamed;

public class Renderer {
    static void translate(Player player, int x, int y, int guard) {
    }
}
