package unnamed;

public class RenderStats {
    int count;
}
