package unnamed;

/**
 * What the last frame drew; count is stored times -432557241 (read times 1188562551).
 */
public class RenderStats {
    /**
     * Decode with the read factor before comparing. The raw field is not the count.
     */
    int count;
}
