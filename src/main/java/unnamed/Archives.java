package unnamed;

/**
 * The config archive (group 12 holds the sequences, file = sequence id). Set by whoever opens the archives.
 */
public class Archives {
    /**
     * Null until assigned; reading through it before then throws NullPointerException.
     */
    static Archive configs;
}
