package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextSurface;

/** Moves the surface so that a text stands in its middle (stand-in, see TextSurface). */
public class TransSurface extends TextEffect {

    public TransSurface(int duration, Text text, int pivot) {
        super(text, duration);
    }

    public static TransSurface toCenter(Text text, int duration) {
        return new TransSurface(duration, text, 0);
    }

    @Override
    public void start(TextSurface surface) {
        surface.centerOn(text);
    }
}
