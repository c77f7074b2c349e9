package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Shows a text (stand-in, see TextSurface). */
public class Slide extends TextEffect {
    private Slide(Text text, int duration) {
        super(text, duration);
    }

    /**
     * Ignores side; text appears without sliding.
     */
    public static Slide showFrom(int side, Text text, int duration) {
        return new Slide(text, duration);
    }
}
