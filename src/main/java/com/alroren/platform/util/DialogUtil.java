/*
 * Shows a one-button informational alert over a given activity.
 */
package com.alroren.platform.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * Small alert dialogs shown over the current activity.
 */
public class DialogUtil {

    /**
     * Shows title and message with a single OK button that closes the dialog.
     */
    public static void showMessage(Activity activity, String title, String message) {
        // A null listener suffices because AlertDialog dismisses itself on a button click; the
        // dialog is not returned to the caller.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
