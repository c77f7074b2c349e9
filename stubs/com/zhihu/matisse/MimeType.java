package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The video types the picker lists, by file extension (stand-in, see Matisse). */
public enum MimeType {
    MPEG("mpeg"), MP4("mp4"), QUICKTIME("mov"), THREEGPP("3gp"), MKV("mkv"), WEBM("webm"), TS("ts"), AVI("avi");

    final String extension;

    MimeType(String extension) {
        this.extension = extension;
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.allOf(MimeType.class);
    }
}
