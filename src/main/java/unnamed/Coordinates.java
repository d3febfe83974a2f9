package unnamed;

public class Coordinates {
    Coordinates() {
    }

    int plane;

    int x;

    int y;

    static int pack(Coordinates c, int guard) {
        return 0;
    }

    void update(int lastIndex, int x, int y, int guard) {
    }
}
