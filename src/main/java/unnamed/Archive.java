package unnamed;

public class Archive {
    byte[] getFile(int group, int file, int guard) {
        return null;
    }

    static byte[] getFile(Archive archive, int group, int file, int guard) {
        return null;
    }

    static byte[] getFile(Archive archive, int id, int guard) {
        return null;
    }

    static int[] getFileIds(Archive archive, int group, int guard) {
        return null;
    }
}
