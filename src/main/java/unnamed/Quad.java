package unnamed;

/**
 * Four bytes set together, such as a colour overlay.
 */
public class Quad {
    byte a;
    byte b;
    byte c;
    byte d;

    void set(byte a, byte b, byte c, byte d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
