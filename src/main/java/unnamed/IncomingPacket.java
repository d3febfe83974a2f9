package unnamed;

public class IncomingPacket {
    int length;
}
