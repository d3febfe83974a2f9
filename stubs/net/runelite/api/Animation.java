// Stand-in for the host's API: the animation sequence view the host reads.
package net.runelite.api;

public interface Animation {
    int getId();

    int getNumFrames();

    int getDuration();

    int[] getFrameLengths();

    int getFrameStep();

    int getRestartMode();

    void setRestartMode(int mode);

    boolean isMayaAnim();
}
