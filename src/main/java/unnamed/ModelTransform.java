package unnamed;

public class ModelTransform {
    ModelTransform(int itemId, int[] originals, short[] replacements, short[] quantizations, boolean intensity) {
    }
}
