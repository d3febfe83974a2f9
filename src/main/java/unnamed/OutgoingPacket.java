package unnamed;

/**
 * A packet being built to send: its bytes go into {@code buffer}.
 */
public class OutgoingPacket {
    /**
     * Set by PacketFactory.create, which writes the packet type id as its first byte.
     */
    SpriteDecoder buffer;
}
