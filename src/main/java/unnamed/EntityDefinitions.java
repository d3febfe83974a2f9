package unnamed;

public class EntityDefinitions {
    static char separator;

    static EntityDefinition get(int id, int guard) {
        return null;
    }
}
