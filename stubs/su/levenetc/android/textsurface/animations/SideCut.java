package su.levenetc.android.textsurface.animations;

/** The shape of a ShapeReveal (stand-in, see TextSurface). */
public class SideCut {
    public static SideCut show(int side) {
        return new SideCut();
    }
}
