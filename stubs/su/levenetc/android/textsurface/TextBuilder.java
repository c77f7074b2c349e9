/*
 * Collects a text's settings, defaulting to 14 sp, opaque black, no flags and no anchor, and build
 * hands them to Text.
 */
package su.levenetc.android.textsurface;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Builds a Text (stand-in, see TextSurface).
 */
public class TextBuilder {
    private final String value;
    private Paint paint = new Paint();
    private float size = 14;
    private int alpha = 255;
    private int color = Color.BLACK;
    private int align = 0;
    private Text anchor;

    private TextBuilder(String value) {
        this.value = value;
    }

    public static TextBuilder create(String value) {
        return new TextBuilder(value);
    }

    public TextBuilder setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }

    public TextBuilder setSize(float size) {
        this.size = size;
        return this;
    }

    public TextBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public TextBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public TextBuilder setPosition(int align) {
        return setPosition(align, null);
    }

    public TextBuilder setPosition(int align, Text anchor) {
        this.align = align;
        this.anchor = anchor;
        return this;
    }

    public Text build() {
        return new Text(value, paint, size, alpha, color, align, anchor);
    }
}
