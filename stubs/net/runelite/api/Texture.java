// Stand-in for the host's API: the texture view the host reads.
package net.runelite.api;

public interface Texture {
    int[] getPixels();

    float getU();

    float getV();

    void setU(float u);

    void setV(float v);

    int getAnimationDirection();

    int getAnimationSpeed();

    boolean isLoaded();
}
