package unnamed;

public class IndexLists {
    static void add(IndexList list, int index, int guard) {
    }

    static void clear(IndexList list, byte guard) {
    }

    static int get(IndexList list, int position, int guard) {
        return 0;
    }
}
