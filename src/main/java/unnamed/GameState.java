package unnamed;

public class GameState {
    static int currentButton;
}
