package unnamed;

public class OutgoingPacket {
    SpriteDecoder buffer;
}
