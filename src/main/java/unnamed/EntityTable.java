package unnamed;

public class EntityTable {
    Object get(int index) {
        return null;
    }

    Object lookup(int index) {
        return null;
    }
}
