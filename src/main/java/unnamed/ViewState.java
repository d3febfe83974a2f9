package unnamed;

public class ViewState {
    static boolean buttonFourIgnored;
}
