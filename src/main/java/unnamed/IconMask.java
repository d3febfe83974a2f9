package unnamed;

public class IconMask {
}
