package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Shows a text (stand-in, see TextSurface). */
public class ShapeReveal extends TextEffect {
    private ShapeReveal(Text text, int duration) {
        super(text, duration);
    }

    /**
     * Ignores shape and hide; always shows.
     */
    public static ShapeReveal create(Text text, int duration, SideCut shape, boolean hide) {
        return new ShapeReveal(text, duration);
    }
}
