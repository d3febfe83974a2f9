package unnamed;

public class IndexList {
    int size(int guard) {
        return 0;
    }
}
