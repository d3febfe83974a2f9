package unnamed;

public class PlayerSettings {
    boolean alternateType;

    boolean filtered;

    int iconIndex;
}
