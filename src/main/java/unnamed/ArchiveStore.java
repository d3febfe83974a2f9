package unnamed;

public class ArchiveStore {
    static Archive frameArchive;
}
