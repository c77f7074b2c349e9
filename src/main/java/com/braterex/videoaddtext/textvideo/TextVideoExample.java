/*
 * Plays one fixed demo of nine hard-coded Text items with fixed sizes on a TextSurface. Each Text
 * is anchored to the one built before it and starts fully transparent. Each one then gets its own
 * entrance animation, and a Sequential runs them in order with 500 ms pauses between them. The
 * positions for the second through eighth items match what TextVideo.getPosition gives for indexes
 * 1 to 7. The ninth item is anchored below-center, where TextVideo would center it on the surface.
 * Several entrances also differ from TextVideo.getAnimation, such as the second and the last
 * three.
 */
package com.braterex.videoaddtext.textvideo;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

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

public class TextVideoExample {
    public static void play(TextSurface textSurface, IEndListener listener) {
        // One shared bold, anti-aliased Paint is used for every Text below.
        Paint def = new Paint();
        def.setAntiAlias(true);
        def.setTypeface(Typeface.DEFAULT_BOLD);

        // The only Text anchored to the surface. Every later Text is placed relative to the one
        // before it, so moving this one shifts the whole chain.
        Text txt200 = TextBuilder
                .create("这是测试内容")
                .setPaint(def)
                .setSize(33)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.SURFACE_CENTER)
                .build();

        // Each Text is placed relative to the previous one, so the build order here must follow
        // the chain.
        Text txt210 = TextBuilder
                .create("你可以修改文字内容")
                .setPaint(def)
                .setSize(23)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.BOTTOM_OF, txt200)
                .build();

        Text txt220 = TextBuilder
                .create("设置文字大小和颜色")
                .setPaint(def)
                .setSize(20)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.RIGHT_OF, txt210)
                .build();

        Text txt230 = TextBuilder
                .create("设置幕布背景")
                .setPaint(def)
                .setSize(26)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.BOTTOM_OF, txt220)
                .build();

        // CENTER_OF | BOTTOM_OF combines both flags, which puts this Text below txt230 and
        // centered under it.
        Text txt240 = TextBuilder
                .create("现在")
                .setPaint(def)
                .setSize(40)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.CENTER_OF | Align.BOTTOM_OF, txt230)
                .build();

        Text txt250 = TextBuilder
                .create("开始做自己的第一个文字视频吧")
                .setPaint(def)
                .setSize(20)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.RIGHT_OF, txt240)
                .build();

        Text txt260 = TextBuilder
                .create("非常棒的体验")
                .setPaint(def)
                .setSize(30)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.CENTER_OF | Align.BOTTOM_OF, txt250)
                .build();

        Text txt270 = TextBuilder
                .create("你一定会喜欢")
                .setPaint(def)
                .setSize(30)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.CENTER_OF | Align.BOTTOM_OF, txt260)
                .build();

        // The largest size, 50, is given to this last Text in the chain.
        Text txt280 = TextBuilder
                .create("开始吧")
                .setPaint(def)
                .setSize(50)
                .setAlpha(0)
                .setColor(Utils.randomColor())
                .setPosition(Align.CENTER_OF | Align.BOTTOM_OF, txt270)
                .build();

        // Entries alternate between an entrance and a 500 ms Delay, and there is no Delay after
        // the last one. That gives 9 entrances and 8 delays, 17 entries in all.
        ArrayList<ISurfaceAnimation> animationsList = new ArrayList<>();

        animationsList.add(new Parallel(
                Rotate3D.showFromSide(txt200, 750, 1)));

        animationsList.add(Delay.duration(500));

        // Unlike TextVideo's case 1, this entry has no TransSurface, and the reveal lasts 750 ms
        // instead of 1300.
        animationsList.add(new Parallel(
                ShapeReveal.create(txt210, 750, SideCut.show(1), false)
        ));

        animationsList.add(Delay.duration(500));

        // Everything inside one Parallel starts together, so the move, the slide and the color
        // change to white all run over the same 750 ms.
        animationsList.add(new Parallel(
                new TransSurface(750, txt220, 32),
                Slide.showFrom(1, txt220, 750),
                ChangeColor.to(txt220, 750, Color.WHITE)
        ));

        animationsList.add(Delay.duration(500));

        animationsList.add(new Parallel(
                TransSurface.toCenter(txt230, 750),
                Rotate3D.showFromSide(txt230, 750, 1)
        ));

        animationsList.add(Delay.duration(500));

        animationsList.add(new Parallel(
                TransSurface.toCenter(txt240, 500),
                Slide.showFrom(4, txt240, 500)
        ));

        animationsList.add(Delay.duration(500));

        animationsList.add(new Parallel(
                TransSurface.toCenter(txt250, 750),
                Slide.showFrom(1, txt250, 500)
        ));

        animationsList.add(Delay.duration(500));

        animationsList.add(new Parallel(
                TransSurface.toCenter(txt260, 750),
                Slide.showFrom(1, txt260, 500)
        ));

        animationsList.add(Delay.duration(500));

        animationsList.add(new Parallel(
                TransSurface.toCenter(txt270, 750),
                Slide.showFrom(1, txt270, 500)
        ));

        animationsList.add(Delay.duration(500));

        animationsList.add(new Parallel(
                TransSurface.toCenter(txt280, 750),
                Slide.showFrom(1, txt280, 500)
        ));

        // toArray fills this exactly sized array, and Sequential then runs its entries one after
        // another. The listener passed to textSurface.play is handed the whole chain.
        ISurfaceAnimation[] animations = new ISurfaceAnimation[animationsList.size()];
        ISurfaceAnimation sequential = new Sequential(animationsList.toArray(animations));
        textSurface.play(sequential, listener);
    }
}
