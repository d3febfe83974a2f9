package unnamed;

/**
 * Sends the client's packets; holds the cipher new packets are made with.
 */
public class PacketWriter {
    /**
     * Handed to PacketFactory.create along with each packet type.
     */
    Object cipher;
}
