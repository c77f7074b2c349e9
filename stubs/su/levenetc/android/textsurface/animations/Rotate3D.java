package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Shows a text (stand-in, see TextSurface). */
public class Rotate3D extends TextEffect {
    private Rotate3D(Text text, int duration) {
        super(text, duration);
    }

    /**
     * Ignores pivot; text appears without rotating.
     */
    public static Rotate3D showFromSide(Text text, int duration, int pivot) {
        return new Rotate3D(text, duration);
    }
}
