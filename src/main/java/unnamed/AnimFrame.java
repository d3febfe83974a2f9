package unnamed;

public class AnimFrame {
    boolean ready;
}
