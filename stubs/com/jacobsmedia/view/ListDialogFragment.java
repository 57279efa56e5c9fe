// Stand-in for com.jacobsmedia.view.ListDialogFragment, a library not served here: a support
// DialogFragment showing a titled list to pick one item from, with only the factory, listener and
// members this app calls.
package com.jacobsmedia.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class ListDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_ITEMS = "items";
    private static final String ARG_CANCELED_ON_TOUCH_OUTSIDE = "canceledOnTouchOutside";

    private ListDialogFragmentListener mListener;

    /**
     * cancelable tells whether back dismisses the list without a choice.
     */
    public static ListDialogFragment newInstance(@StringRes int title, String[] items, boolean cancelable) {
        ListDialogFragment fragment = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, title);
        args.putStringArray(ARG_ITEMS, items);
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public ListDialogFragment setCanceledOnTouchOutside(boolean cancel) {
        getArguments().putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, cancel);
        return this;
    }

    public void setListDialogFragmentListener(ListDialogFragmentListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getInt(ARG_TITLE))
                .setItems(args.getStringArray(ARG_ITEMS), (d, which) -> {
                    if (mListener != null) {
                        mListener.onListItemSelected(this, which);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE));
        return dialog;
    }

    public interface ListDialogFragmentListener {
        void onListItemSelected(ListDialogFragment dialogFragment, int selectedIndex);
    }
}
