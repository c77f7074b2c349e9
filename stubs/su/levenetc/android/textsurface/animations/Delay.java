package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/** A pause (stand-in, see TextSurface). */
public class Delay implements ISurfaceAnimation {
    private final long duration;

    private Delay(long duration) {
        this.duration = duration;
    }

    public static Delay duration(int duration) {
        return new Delay(duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Empty: the pause acts only through getDuration, summed by Sequential.
     */
    @Override
    public void start(TextSurface surface) {
    }
}
