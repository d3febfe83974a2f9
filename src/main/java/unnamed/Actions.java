package unnamed;

/**
 * Hands menu actions to the host.
 */
public class Actions {
    /**
     * Forwards the five values to the host in the same order; guard is not read.
     */
    static void invoke(MenuActionHandler actionTarget, int first, int second, int third, int fourth, int fifth, byte guard) {
        actionTarget.menuAction(first, second, third, fourth, fifth);
    }
}
