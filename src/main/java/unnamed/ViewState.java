package unnamed;

/**
 * Whether scrollbars ignore mouse button 4.
 */
public class ViewState {
    /**
     * Static and shared by every scroll area; false until it is set.
     */
    static boolean buttonFourIgnored;
}
