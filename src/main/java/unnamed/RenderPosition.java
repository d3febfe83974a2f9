package unnamed;

/**
 * Where a world entity is drawn: the height PositionHelper sets from the terrain.
 */
public class RenderPosition {
    /**
     * A plain value, unlike the encoded counters elsewhere.
     */
    int height;
}
