package unnamed;

/**
 * The archive of legacy frame sets (group = frame set, file = frame). Set by whoever opens the archives.
 */
public class ArchiveStore {
    /**
     * Null until assigned; reading through it before then throws NullPointerException.
     */
    static Archive frameArchive;
}
