package unnamed;

public class Social {
    static IgnoreList ignoreList;
}
