package su.levenetc.android.textsurface.contants;

/**
 * Where a text stands (stand-in, see TextSurface): flags, relative to the text it is built after.
 */
public class Align {
    public static final int SURFACE_CENTER = 1;
    public static final int CENTER_OF = 2;
    public static final int RIGHT_OF = 4;
    public static final int BOTTOM_OF = 8;
}
