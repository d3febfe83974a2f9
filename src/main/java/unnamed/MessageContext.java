package unnamed;

/**
 * Context of a chat message; only passed along.
 */
public class MessageContext {
}
