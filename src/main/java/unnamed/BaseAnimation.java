package unnamed;

public class BaseAnimation {
}
