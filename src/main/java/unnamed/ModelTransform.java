package unnamed;

/**
 * A palette change for a model: the original colours, their replacements and quantizations, and
 * whether the intensity flag is set. Each carries its own id.
 */
public class ModelTransform {
    final int id;

    final int[] originals;

    final short[] replacements;

    final short[] quantizations;

    final boolean intensity;

    /**
     * The arrays are stored as passed, not copied, so a caller that changes them later changes
     * this transform too.
     */
    ModelTransform(int id, int[] originals, short[] replacements, short[] quantizations, boolean intensity) {
        this.id = id;
        this.originals = originals;
        this.replacements = replacements;
        this.quantizations = quantizations;
        this.intensity = intensity;
    }
}
