package unnamed;

public class VisiblePlayers {
    int count;

    int[] indices;
}
