package unnamed;

public class MessageContext {
}
