package com.braterex.videoaddtext.util;

import java.util.List;

/**
 * Builds the ffmpeg command of each tool; the first entry names the program.
 */
public class FFmpegUtil {

    public static String[] convertToTs(String inputPath, String outPath) {
        return cmd("-i", inputPath, "-c:v", "libx264", "-c:a", "aac", "-f", "mpegts", outPath);
    }

    /** Joins the .ts files, in order, into one .mp4. */
    public static String[] mergeVideo(List<String> tsPaths, String outPath) {
        return cmd("-i", "concat:" + String.join("|", tsPaths), "-c", "copy", "-bsf:a", "aac_adtstoasc", outPath);
    }

    /** The video without its sound. */
    public static String[] extractVideo(String inputPath, String outPath) {
        return cmd("-i", inputPath, "-an", "-c:v", "copy", outPath);
    }

    /** The sound alone, as mp3. */
    public static String[] extractAudio(String inputPath, String outPath) {
        return cmd("-i", inputPath, "-vn", "-c:a", "libmp3lame", outPath);
    }

    public static String[] compressionVideo(String inputPath, String outPath) {
        return cmd("-i", inputPath, "-c:v", "libx264", "-preset", "veryfast", "-crf", "30", "-c:a", "aac", "-b:a", "64k", outPath);
    }

    /** Keeps the part from start to end, in seconds. */
    public static String[] cutVideo(String inputPath, float start, float end, String outPath) {
        return cmd("-ss", String.valueOf(start), "-i", inputPath, "-t", String.valueOf(end - start), outPath);
    }

    /** Draws the text of textFile as it stands (unexpanded) at the bottom centre, in fontconfig's default font. */
    public static String[] addText(String inputPath, String textFile, String outPath) {
        return cmd("-i", inputPath, "-vf", "drawtext=textfile=" + textFile + ":expansion=none"
                + ":fontsize=h/12:fontcolor=white:borderw=2:x=(w-tw)/2:y=h-th-h/20", "-c:a", "copy", outPath);
    }

    /** Picture and sound at speed times their pace. */
    public static String[] changeSpeed(String inputPath, float speed, String outPath) {
        return cmd("-i", inputPath, "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed, outPath);
    }

    /** Hides what is in the rectangle. */
    public static String[] removeWatermark(String inputPath, int x, int y, int width, int height, String outPath) {
        return cmd("-i", inputPath, "-vf", "delogo=x=" + x + ":y=" + y + ":w=" + width + ":h=" + height, "-c:a", "copy", outPath);
    }

    /** Keeps only the rectangle. */
    public static String[] cropVideo(String inputPath, int x, int y, int width, int height, String outPath) {
        return cmd("-i", inputPath, "-vf", "crop=" + width + ":" + height + ":" + x + ":" + y, "-c:a", "copy", outPath);
    }

    /**
     * Both videos in one frame: side by side at the first's height, or one above the other at the
     * first's width; the first's sound. In scale2ref, iw and ih are the reference (the first video),
     * mdar the shape of the video it scales (the second), whose sizes are kept even.
     */
    public static String[] stackVideo(String first, String second, boolean sideBySide, String outPath) {
        String filter = sideBySide ? "[1:v][0:v]scale2ref=trunc(ih*mdar/2)*2:ih[b][a];[a][b]hstack"
                : "[1:v][0:v]scale2ref=iw:trunc(iw/mdar/2)*2[b][a];[a][b]vstack";
        return cmd("-i", first, "-i", second, "-filter_complex", filter + "[v]", "-map", "[v]", "-map", "0:a?", outPath);
    }

    /** The second video, a quarter of the first's width, over the first's top right corner. */
    public static String[] overlayVideo(String first, String second, String outPath) {
        return cmd("-i", first, "-i", second, "-filter_complex",
                "[1:v][0:v]scale2ref=trunc(iw/8)*2:trunc(iw/mdar/8)*2[s][m];[m][s]overlay=W-w-8:8[v]", "-map", "[v]", "-map", "0:a?", outPath);
    }

    private static String[] cmd(String... args) {
        String[] cmd = new String[args.length + 2];
        cmd[0] = "ffmpeg";
        cmd[1] = "-y";
        System.arraycopy(args, 0, cmd, 2, args.length);
        return cmd;
    }
}
