package su.levenetc.android.textsurface.interfaces;

import su.levenetc.android.textsurface.TextSurface;

/** An animation of a TextSurface (stand-in, see TextSurface). */
public interface ISurfaceAnimation {
    long getDuration();

    /** Applies the animation's start to the surface; steps to come are scheduled on it. */
    void start(TextSurface surface);
}
