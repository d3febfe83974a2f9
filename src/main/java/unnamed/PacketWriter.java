package unnamed;

public class PacketWriter {
    Object cipher;
}
