package su.levenetc.android.textsurface;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import su.levenetc.android.textsurface.interfaces.IEndListener;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/**
 * Stand-in for the TextSurface text-animation renderer, which no registry here serves: it draws
 * each text that an animation has shown at its aligned position, without the motion, and calls
 * the end listener when the animation's total duration has passed.
 */
public class TextSurface extends View {
    private final List<Text> texts = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    private float offsetX;
    private float offsetY;

    public TextSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(final ISurfaceAnimation animation, final IEndListener listener) {
        animation.start(this);
        schedule(() -> listener.onAnimationEnd(animation), animation.getDuration());
    }

    /** Clears the surface and drops every step still to come. */
    public void reset() {
        for (Runnable runnable : pending) {
            removeCallbacks(runnable);
        }
        pending.clear();
        texts.clear();
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    public void schedule(Runnable runnable, long delay) {
        pending.add(runnable);
        postDelayed(runnable, delay);
    }

    public void show(Text text) {
        if (!texts.contains(text)) {
            texts.add(text);
        }
        invalidate();
    }

    /** Moves the view so that text stands in the middle of the surface. */
    public void centerOn(Text text) {
        float density = getResources().getDisplayMetrics().scaledDensity;
        offsetX = getWidth() / 2f - text.getX(this, density) - text.getWidth(density) / 2;
        offsetY = getHeight() / 2f - text.getY(this, density) - text.getHeight(density) / 2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().scaledDensity;
        canvas.translate(offsetX, offsetY);
        for (Text text : texts) {
            text.draw(canvas, this, density);
        }
    }
}
