package unnamed;

/**
 * The packet being decoded; its length is stored times -1466321111.
 */
public class IncomingPacket {
    /**
     * The raw value is encoded; decode it before comparing it with offsets.
     */
    int length;
}
