/*
 * The modes a player is placed in; Player keeps one at a time.
 */
package unnamed;

public enum RenderMode {
    alternate, direct, FAST, normal, SLOW, STEP;
}
