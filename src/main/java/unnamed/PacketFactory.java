package unnamed;

public class PacketFactory {
    static OutgoingPacket create(ClientPacketType type, Object cipher, int guard) {
        return null;
    }
}
