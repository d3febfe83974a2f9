package unnamed;

public class FrameSets {
    ModelData get(int id) {
        return null;
    }
}
