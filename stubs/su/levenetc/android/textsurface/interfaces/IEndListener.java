package su.levenetc.android.textsurface.interfaces;

/** Told when an animation of a TextSurface (stand-in) has ended. */
public interface IEndListener {
    void onAnimationEnd(ISurfaceAnimation animation);
}
