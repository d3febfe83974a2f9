package unnamed;

public class Archives {
    static Archive configs;
}
