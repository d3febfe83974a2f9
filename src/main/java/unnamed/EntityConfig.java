package unnamed;

public class EntityConfig {
    boolean interactive;
}
