package unnamed;

/**
 * Legacy frame sets by id, through SeqAnimation.loadModel.
 */
public class ModelLoader {
    static ModelData load(int id, int guard) {
        // Each call goes through to SeqAnimation. This class keeps no cache of its own.
        return SeqAnimation.loadModel(id);
    }
}
