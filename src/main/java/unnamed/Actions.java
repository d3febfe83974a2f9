package unnamed;

public class Actions {
    static void invoke(Object actionTarget, int first, int second, int third, int fourth, int fifth, byte guard) {
    }
}
