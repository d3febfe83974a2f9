package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * An archive of numbered groups of numbered files, read from a directory that holds one
 * directory per group and one file per file id: {@code dir/group/file}. A missing file is null; a missing group lists no files.
 */
public class Archive {
    final File directory;

    Archive(File directory) {
        this.directory = directory;
    }

    byte[] getFile(int group, int file, int guard) {
        try {
            // Group and file ids are used as decimal directory and file names.
            File path = new File(new File(directory, Integer.toString(group)), Integer.toString(file));
            return path.isFile() ? Files.readAllBytes(path.toPath()) : null;
        } catch (IOException e) {
            // Read errors on an existing file become unchecked exceptions.
            throw new RuntimeException(e);
        }
    }

    static byte[] getFile(Archive archive, int group, int file, int guard) {
        return archive.getFile(group, file, guard);
    }

    // The single file of group `id`.
    static byte[] getFile(Archive archive, int id, int guard) {
        int[] ids = getFileIds(archive, id, guard);
        // Takes the lowest file id; a group with no files gives null.
        return ids.length == 0 ? null : archive.getFile(id, ids[0], guard);
    }

    // A missing group has no file ids.
    static int[] getFileIds(Archive archive, int group, int guard) {
        // list() gives null when the group directory is missing or cannot be read.
        String[] names = new File(archive.directory, Integer.toString(group)).list();
        // Every entry is parsed as an int, so a non-numeric name throws; sorting makes ids[0] the
        // lowest.
        return names == null ? new int[0] : Arrays.stream(names).mapToInt(Integer::parseInt).sorted().toArray();
    }
}
