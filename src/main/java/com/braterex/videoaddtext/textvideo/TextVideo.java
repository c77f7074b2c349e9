/*
 * Turns a list of strings into one text animation on a TextSurface. play builds one Text per
 * string, sizing each from the screen width and its length, and places each one relative to the
 * Text before it. It then pairs each Text with an entrance animation and joins them into a single
 * Sequential with pauses between them. Layout and animation both repeat in cycles of eight by
 * index. getPosition keeps static state that play resets, so calls should not overlap.
 */
package com.braterex.videoaddtext.textvideo;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import com.braterex.videoaddtext.App;
import com.braterex.videoaddtext.util.Utils;

import java.util.ArrayList;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextBuilder;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.animations.ChangeColor;
import su.levenetc.android.textsurface.animations.Delay;
import su.levenetc.android.textsurface.animations.Parallel;
import su.levenetc.android.textsurface.animations.Rotate3D;
import su.levenetc.android.textsurface.animations.Sequential;
import su.levenetc.android.textsurface.animations.ShapeReveal;
import su.levenetc.android.textsurface.animations.SideCut;
import su.levenetc.android.textsurface.animations.Slide;
import su.levenetc.android.textsurface.animations.TransSurface;
import su.levenetc.android.textsurface.contants.Align;
import su.levenetc.android.textsurface.interfaces.IEndListener;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

public class TextVideo {
    /**
     * Set again by every play(), so in each play only the first getPosition call with index 8,
     * 16, ... gets SURFACE_CENTER; every later one gets BOTTOM_OF.
     */
    private static boolean isFirstCenter = true;

    /**
     * Every Text gets a random color from Utils.randomColor, so the colors differ between runs.
     * With an empty list no Text is built and an empty Sequential is passed to textSurface.play.
     */
    public static void play(TextSurface textSurface, ArrayList<String> strings, IEndListener listener) {
        // Without this reset, a second play would never center index 8 on the surface again,
        // because getPosition clears the flag on first use.
        isFirstCenter = true;
        // All Text objects share this Paint, so they all draw with bold, anti-aliased text.
        Paint def = new Paint();
        def.setAntiAlias(true);
        def.setTypeface(Typeface.DEFAULT_BOLD);

        // prev holds the Text just built, so each later string is anchored to the one before it
        // and the layout forms a chain.
        Text prev = null;
        int count = strings.size();
        ArrayList<Text> textList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only index 0 is anchored to the surface itself, and it starts fully transparent.
            if (i == 0) {
                prev = TextBuilder
                        .create(strings.get(i))
                        .setPaint(def)
                        .setSize(getTextSize(strings.get(i)))
                        .setAlpha(0)
                        .setColor(Utils.randomColor())
                        .setPosition(Align.SURFACE_CENTER)
                        .build();
            } else {
                // getPosition is only called from here, so it only ever sees index 1 or higher.
                prev = TextBuilder
                        .create(strings.get(i))
                        .setPaint(def)
                        .setSize(getTextSize(strings.get(i)))
                        .setAlpha(233)
                        .setColor(Utils.randomColor())
                        .setPosition(getPosition(i), prev)
                        .build();
            }
            textList.add(prev);
        }

        ArrayList<ISurfaceAnimation> animationsList = new ArrayList<>();

        // Delays go only between entries, so 3 strings give 5 entries: anim, delay, anim, delay,
        // anim.
        for (int i = 0; i < count; i++) {
            animationsList.add(getAnimation(textList.get(i), i));
            if (i != count - 1) {
                animationsList.add(Delay.duration(500));
            }
        }

        ISurfaceAnimation[] animations = new ISurfaceAnimation[animationsList.size()];
        ISurfaceAnimation sequential = new Sequential(animationsList.toArray(animations));
        textSurface.play(sequential, listener);
    }


    /**
     * Picks the entrance by index % 8, so index 10 gets case 2: a TransSurface, a Slide and a fade
     * to white, all in parallel.
     */
    private static ISurfaceAnimation getAnimation(Text current, int index) {
        ISurfaceAnimation animation;
        switch (index % 8) {
            case 0:
            case 6:
                animation = new Parallel(
                        Rotate3D.showFromSide(current, 750, 1)
                );
                break;
            case 1:
            case 7:
                animation = new Parallel(
                        new TransSurface(500, current, 32),
                        ShapeReveal.create(current, 1300, SideCut.show(1), false)
                );
                break;
            case 2:
                animation = new Parallel(
                        new TransSurface(750, current, 32),
                        Slide.showFrom(1, current, 750),
                        ChangeColor.to(current, 750, Color.WHITE)
                );
                break;
            case 3:
                animation = new Parallel(
                        TransSurface.toCenter(current, 750),
                        Rotate3D.showFromSide(current, 750, 1)
                );
                break;
            case 4:
                animation = new Parallel(
                        TransSurface.toCenter(current, 500),
                        Slide.showFrom(4, current, 500)
                );
                break;
            case 5:
                animation = new Parallel(
                        TransSurface.toCenter(current, 750),
                        Slide.showFrom(1, current, 500)
                );
                break;
            default:
                animation = new Parallel(
                        TransSurface.toCenter(current, 750),
                        Slide.showFrom(1, current, 500)
                );
                break;
        }
        return animation;
    }

    /**
     * Picks the anchor for index relative to the previous Text. Indexes 1 and 3 go below it, 2 and
     * 5 go to its right, and 4, 6 and 7 go below it and centered under it. For 8, 16 and so on,
     * see isFirstCenter.
     */
    private static int getPosition(int index) {
        int position = Align.RIGHT_OF;
        switch (index % 8) {
            case 0:
                if (isFirstCenter) {
                    isFirstCenter = false;
                    position = Align.SURFACE_CENTER;
                } else {
                    position = Align.BOTTOM_OF;
                }
                break;
            case 1:
            case 3:
                position = Align.BOTTOM_OF;
                break;
            case 2:
            case 5:
                position = Align.RIGHT_OF;
                break;
            case 4:
            case 6:
            case 7:
                position = Align.CENTER_OF | Align.BOTTOM_OF;
                break;
        }
        return position;
    }

    /**
     * Spreads the screen width evenly over the characters. For example, 1080 px and a 6-character
     * string give 180 px, which Utils.px2sp turns into the sp size passed to setSize. Longer
     * strings therefore get smaller text.
     */
    private static float getTextSize(String content) {
        float eachSize = Utils.getScreenWidth(App.getInstance()) * 1.F / content.length();
        float textSize = Utils.px2sp(App.getInstance(), eachSize);
        Log.d("TextVideo", "size:" + textSize);
        return textSize;
    }
}
