package com.braterex.videoaddtext.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog that can't be dismissed by the user, showing a task's title and how far it has got.
 */
public class ProgressDialog {
    private final AlertDialog dialog;

    public ProgressDialog(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("0%").setCancelable(false).create();
    }

    public void showDialog() {
        dialog.show();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void updateContent(String content) {
        dialog.setMessage(content);
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
