package unnamed;

public class ModelLoader {
    static ModelData load(int id, int guard) {
        return null;
    }
}
