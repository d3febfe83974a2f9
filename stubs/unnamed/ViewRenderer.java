// Stand-in for the renderer's view drawer: records each draw pass it is asked to run in RenderCalls.
package unnamed;

public class ViewRenderer {
    static void drawPass(PlayerState state, DrawPass pass, int guard) {
        RenderCalls.record("drawPass", state, pass);
    }
}
