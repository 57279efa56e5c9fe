// Stand-in for com.jacobsmedia.view.AlertDialogFragment, a library not served here: a support
// DialogFragment showing an alert, with only the factories, listener and members this app calls.
package com.jacobsmedia.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class AlertDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";

    private AlertDialogFragmentListener mListener;

    /**
     * A titled alert with a positive and a negative button.
     */
    public static AlertDialogFragment newInstance(String title, String message, @StringRes int positive, @StringRes int negative) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_POSITIVE, positive);
        args.putInt(ARG_NEGATIVE, negative);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A message with an OK button; cancelable tells whether back or a touch outside dismisses it.
     */
    public static AlertDialogFragment newInstance(String message, boolean cancelable) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_POSITIVE, android.R.string.ok);
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void setAlertDialogFragmentListener(AlertDialogFragmentListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE));
        if (args.getInt(ARG_POSITIVE) != 0) {
            builder.setPositiveButton(args.getInt(ARG_POSITIVE), (dialog, which) -> {
                if (mListener != null) {
                    mListener.onAlertDialogPositiveButton(this);
                }
            });
        }
        if (args.getInt(ARG_NEGATIVE) != 0) {
            builder.setNegativeButton(args.getInt(ARG_NEGATIVE), (dialog, which) -> {
                if (mListener != null) {
                    mListener.onAlertDialogNegativeButton(this);
                }
            });
        }
        return builder.create();
    }

    public interface AlertDialogFragmentListener {
        void onAlertDialogPositiveButton(AlertDialogFragment dialogFragment);

        void onAlertDialogNegativeButton(AlertDialogFragment dialogFragment);
    }
}
