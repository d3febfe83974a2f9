package unnamed;

public class RenderPosition {
}
