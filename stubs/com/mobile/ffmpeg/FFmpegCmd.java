package com.mobile.ffmpeg;

import java.io.File;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the native ffmpeg library, which can't load here: it runs the ffmpeg program
 * (Debian's package ffmpeg) with the command's arguments, reads its time= progress into ms and
 * returns ffmpeg's exit status.
 */
public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public interface OnProgress {
        void onProgress(Integer ms);
    }

    /** cmd starts with "ffmpeg". Returns the exit status, -1 when ffmpeg could not be run. */
    public static int exec(String[] cmd, OnProgress progress) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            Scanner scanner = new Scanner(process.getInputStream()).useDelimiter("[\r\n]+");
            while (scanner.hasNext()) {
                Matcher m = TIME.matcher(scanner.next());
                if (m.find()) {
                    progress.onProgress(((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                            + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(m.group(4)) * 10);
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
