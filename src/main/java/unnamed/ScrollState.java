package unnamed;

public class ScrollState {
    int scrollY;

    int width;
}
