/*
 * Places a text along its anchor chain: with no anchor it is centred on the surface whatever its
 * flags; otherwise RIGHT_OF, CENTER_OF and BOTTOM_OF shift it from its anchor's spot.
 */
package su.levenetc.android.textsurface;

import android.graphics.Canvas;
import android.graphics.Paint;

import su.levenetc.android.textsurface.contants.Align;

/**
 * One text of a TextSurface (stand-in, see TextSurface): its size is in sp, its position an Align
 * of the surface or of another text.
 */
public class Text {
    private final String value;
    private final Paint paint;
    private final float size;
    private final int align;
    private final Text anchor;

    Text(String value, Paint paint, float size, int alpha, int color, int align, Text anchor) {
        this.value = value;
        this.paint = new Paint(paint);
        this.paint.setColor(color);
        this.paint.setAlpha(alpha);
        this.size = size;
        this.align = align;
        this.anchor = anchor;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /** Makes the text fully opaque. */
    public void reveal() {
        paint.setAlpha(255);
    }

    float getWidth(float density) {
        paint.setTextSize(size * density);
        return paint.measureText(value);
    }

    float getHeight(float density) {
        return size * density;
    }

    float getX(TextSurface surface, float density) {
        if (anchor == null) {
            return (surface.getWidth() - getWidth(density)) / 2;
        }
        float x = anchor.getX(surface, density);
        if ((align & Align.RIGHT_OF) != 0) {
            return x + anchor.getWidth(density);
        }
        if ((align & Align.CENTER_OF) != 0) {
            return x + (anchor.getWidth(density) - getWidth(density)) / 2;
        }
        return x;
    }

    float getY(TextSurface surface, float density) {
        if (anchor == null) {
            return (surface.getHeight() - getHeight(density)) / 2;
        }
        float y = anchor.getY(surface, density);
        return (align & Align.BOTTOM_OF) != 0 ? y + anchor.getHeight(density) : y;
    }

    void draw(Canvas canvas, TextSurface surface, float density) {
        paint.setTextSize(size * density);
        canvas.drawText(value, getX(surface, density), getY(surface, density) + getHeight(density), paint);
    }
}
