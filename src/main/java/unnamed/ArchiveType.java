package unnamed;

/**
 * The archive of skeletal data (group = skeletal id, file 0). Set by whoever opens the archives.
 */
public class ArchiveType {
    /**
     * Null until assigned; reading through it before then throws NullPointerException.
     */
    static Archive animationArchive;
}
