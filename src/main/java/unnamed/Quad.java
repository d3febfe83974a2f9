package unnamed;

public class Quad {
    void set(byte a, byte b, byte c, byte d) {
    }
}
