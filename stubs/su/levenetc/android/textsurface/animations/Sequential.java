/*
 * Posts each start after the earlier durations: 500 and 300 ms steps start at 0 and 500.
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/** Animations one after another (stand-in, see TextSurface). */
public class Sequential implements ISurfaceAnimation {
    private final ISurfaceAnimation[] animations;

    public Sequential(ISurfaceAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        for (ISurfaceAnimation animation : animations) {
            duration += animation.getDuration();
        }
        return duration;
    }

    @Override
    public void start(final TextSurface surface) {
        long offset = 0;
        for (final ISurfaceAnimation animation : animations) {
            surface.schedule(() -> animation.start(surface), offset);
            offset += animation.getDuration();
        }
    }
}
