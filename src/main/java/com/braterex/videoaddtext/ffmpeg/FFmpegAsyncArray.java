/*
 * Runs each command in the list in turn on a background thread. Progress goes to the callback on
 * the main thread, and then exactly one of succeed, failed or cancel is called.
 */
package com.braterex.videoaddtext.ffmpeg;

import android.os.AsyncTask;

import com.mobile.ffmpeg.FFmpegCmd;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs a list of ffmpeg commands in order in the background and reports to the callback. The
 * first command that fails stops the run.
 */
public class FFmpegAsyncArray extends AsyncTask<ArrayList<String[]>, Integer, String> {
    private FFmpegExecuteCallback callback;
    /**
     * Volatile because it is written on the background thread and may be read from another thread.
     */
    private volatile int cmdsCount;
    private boolean failed;

    public void setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
    }

    public int getCmdsCount() {
        return cmdsCount;
    }

    @Override
    protected void onPreExecute() {
        callback.onFFmpegStart();
    }

    @Override
    protected String doInBackground(ArrayList<String[]>... params) {
        ArrayList<String[]> cmds = params[0];
        cmdsCount = cmds.size();
        String result = "";
        for (int i = 0; i < cmds.size() && !isCancelled(); i++) {
            // Negative values mark the start of command i+1, so the first command reports -1.
            // FormActivity treats negative values as markers, not as progress.
            publishProgress(-(i + 1));
            result = Arrays.toString(cmds.get(i));
            // Any nonzero exit code stops the loop and marks the run as failed. result then holds
            // the failing command's text.
            if (FFmpegCmd.exec(cmds.get(i), this::publishProgress) != 0) {
                failed = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onFFmpegProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (failed) {
            callback.onFFmpegFailed(result);
        } else {
            callback.onFFmpegSucceed(result);
        }
    }

    @Override
    protected void onCancelled(String result) {
        callback.onFFmpegCancel();
    }
}
