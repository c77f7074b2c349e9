/*
 * Starts every animation at once; its duration is the longest, 0 if none.
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/** Animations that start together and last as long as the longest (stand-in, see TextSurface). */
public class Parallel implements ISurfaceAnimation {
    private final ISurfaceAnimation[] animations;

    public Parallel(ISurfaceAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        for (ISurfaceAnimation animation : animations) {
            duration = Math.max(duration, animation.getDuration());
        }
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
        for (ISurfaceAnimation animation : animations) {
            animation.start(surface);
        }
    }
}
