package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/**
 * An effect that shows one text (stand-in, see TextSurface): the text appears when it starts.
 */
class TextEffect implements ISurfaceAnimation {
    final Text text;
    private final long duration;

    TextEffect(Text text, long duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void start(TextSurface surface) {
        text.reveal();
        surface.show(text);
    }
}
