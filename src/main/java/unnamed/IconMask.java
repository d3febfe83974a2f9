package unnamed;

/**
 * The mask an icon is drawn through; addLocs passes it to the icon drawer unchanged.
 */
public class IconMask {
}
