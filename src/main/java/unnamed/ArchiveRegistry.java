package unnamed;

public class ArchiveRegistry {
    static Archive skeletonArchive;
}
