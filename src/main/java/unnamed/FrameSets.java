package unnamed;

/**
 * The legacy frame sets the tweening builders read, through SeqAnimation.loadModel.
 */
public class FrameSets {
    ModelData get(int id) {
        // An instance method, but it keeps no state of its own.
        return SeqAnimation.loadModel(id);
    }
}
