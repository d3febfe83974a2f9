package unnamed;

/**
 * The superclass of sequence definitions; it adds nothing of its own.
 */
public class BaseAnimation {
}
