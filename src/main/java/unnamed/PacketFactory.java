package unnamed;

/**
 * Creates outgoing packets.
 */
public class PacketFactory {
    // A new packet whose buffer starts with the type's id. The cipher is not needed to build it.
    static OutgoingPacket create(ClientPacketType type, Object cipher, int guard) {
        OutgoingPacket packet = new OutgoingPacket();
        // The capacity is fixed at 260 bytes. A write past that end throws, so a packet body must
        // fit.
        packet.buffer = new SpriteDecoder(260);
        packet.buffer.writeByte(type.id, 0);
        return packet;
    }
}
