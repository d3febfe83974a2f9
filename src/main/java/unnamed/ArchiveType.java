package unnamed;

public class ArchiveType {
    static Archive animationArchive;
}
