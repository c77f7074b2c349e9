package com.mobile.ffmpeg.util;

/**
 * Events of a run of ffmpeg commands, delivered on the main thread.
 */
public interface FFmpegExecuteCallback {
    void onFFmpegStart();

    /** -n when command n (counted from 1) starts, otherwise the ms of its input done so far. */
    void onFFmpegProgress(Integer progress);

    void onFFmpegSucceed(String result);

    void onFFmpegFailed(String result);

    void onFFmpegCancel();
}
