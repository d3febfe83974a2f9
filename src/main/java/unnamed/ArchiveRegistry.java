package unnamed;

/**
 * The archive of skeletons (group = skeleton id, file 0). Set by whoever opens the archives.
 */
public class ArchiveRegistry {
    /**
     * Null until assigned; reading through it before then throws NullPointerException.
     */
    static Archive skeletonArchive;
}
