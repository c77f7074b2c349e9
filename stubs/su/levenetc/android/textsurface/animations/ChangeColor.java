package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextSurface;

/** Gives a text another colour (stand-in, see TextSurface). */
public class ChangeColor extends TextEffect {
    private final int color;

    private ChangeColor(Text text, int duration, int color) {
        super(text, duration);
        this.color = color;
    }

    public static ChangeColor to(Text text, int duration, int color) {
        return new ChangeColor(text, duration, color);
    }

    @Override
    public void start(TextSurface surface) {
        // Sets the colour at once, unlike the library, which changes it over the duration.
        text.setColor(color);
        surface.invalidate();
    }
}
