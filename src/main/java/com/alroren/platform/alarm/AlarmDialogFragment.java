/*
 * Builds one of three alert dialogs for editing an alarm, picked by the selection number in its
 * arguments: 0 edits the time, 1 the repeat days and 2 the stream to play. newInstance packs the
 * alarm, the new-alarm flag, the stream sections and the selection into a Bundle. onCreateDialog
 * unpacks them, flattens the sections into parallel title and id lists, and inflates the matching
 * layout. Each Save button writes the edited values into the alarm and hands it to the listener
 * chosen in onAttach, either the parent fragment or the host activity. Button text colours come
 * from the app configuration that MainActivity holds, and they are applied once the dialog is
 * shown.
 */
package com.alroren.platform.alarm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.databinding.DialogAlarmBinding;
import com.alroren.platform.databinding.DialogAlarmRepeatBinding;
import com.alroren.platform.databinding.DialogAlarmStreamBinding;
import com.alroren.platform.model.Alarm;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.repo.AppConfigRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlarmDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreateDialog reads back, so each pair must stay
     * identical.
     */
    private static final String ARG_ALARM = "ALARM";
    private static final String ARG_NEW = "IS_NEW";
    private static final String ARG_STREAMS = "STREAMS";
    private static final String ARG_SELECTION = "SELECTION";

    /**
     * Alarm being edited. It may be null for the time dialog, and each Save handler changes it in
     * place before passing it to the listener.
     */
    private Alarm _alarm;
    /**
     * Passed unchanged to onSave so the receiver can tell an insert from an update.
     */
    private boolean isNew = false;
    private AlarmDialogListener _listener;
    private List<StreamSection> streams;
    /**
     * streamTitles and streamContentIds are parallel lists: index i of one and index i of the
     * other describe the same stream content, so a list position taken from the adapter maps
     * straight to an id.
     */
    private ArrayList<String> streamTitles;
    private ArrayList<String> streamContentIds;
    /**
     * Chooses the dialog: 0 for time, 1 for repeat days, 2 for stream. Any other value makes
     * onCreateDialog return null.
     */
    private int viewNum;

    /**
     * Taken from MainActivity in onCreateDialog. Only its button colour string is used, and
     * Color.parseColor parses it.
     */
    AppConfigRepository mAppConfig;
    /**
     * Only the binding that matches viewNum is inflated; the other two stay null.
     */
    private DialogAlarmBinding dialogAlarmBinding;
    private DialogAlarmRepeatBinding dialogAlarmRepeatBinding;
    private DialogAlarmStreamBinding dialogAlarmStreamBinding;
    /**
     * Adapter over streamTitles. It is built whenever arguments exist, but only the stream dialog
     * attaches it to a view.
     */
    private ArrayAdapter<String> adapter;


    /**
     * Arguments travel in the Bundle so they survive the system recreating the fragment. streams
     * must really be a List of StreamSection, because onCreateDialog casts it back to that type.
     */
    public static AlarmDialogFragment newInstance(@Nullable final Alarm alarm, final boolean isNew, Serializable streams, int selection) {
        AlarmDialogFragment dialogFragment = new AlarmDialogFragment();

        // The initial capacity of 4 matches the four entries put below.
        Bundle bundle = new Bundle(4);
        bundle.putParcelable(ARG_ALARM, alarm);
        bundle.putBoolean(ARG_NEW, isNew);
        bundle.putSerializable(ARG_STREAMS, streams);
        bundle.putInt(ARG_SELECTION, selection);

        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment wins over the activity. Whichever one is chosen must implement
        // AlarmDialogListener, or the cast throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            _listener = (AlarmDialogListener) parent;
        } else {
            _listener = (AlarmDialogListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The themed wrapper makes the inflated layouts and the builders use AppTheme.
        final ContextThemeWrapper selectThemeWrapper =
                new ContextThemeWrapper(getContext(), R.style.AppTheme);
        streamTitles = new ArrayList<>();
        streamContentIds = new ArrayList<>();
        // The host activity must be a MainActivity, or this cast throws.
        mAppConfig = ((MainActivity) getActivity()).getAppConfig();

        Bundle args = getArguments();
        if (args != null) {
            // The class loader is set before getParcelable so the Alarm parcelable can be
            // unmarshalled.
            args.setClassLoader(Alarm.class.getClassLoader());
            _alarm = args.getParcelable(ARG_ALARM);
            isNew = args.getBoolean(ARG_NEW);
            streams = (List<StreamSection>) args.getSerializable(ARG_STREAMS);
            viewNum = args.getInt(ARG_SELECTION);

            // Flattens each section's content in order and skips sections whose content is null.
            // For example, sections A [x, y], B null and C [z] give titles [x, y, z] at positions
            // 0, 1 and 2, with their ids at the same positions.
            for (StreamSection section : streams) {
                List<StreamContent> content = section.getContent();
                if (content != null) {
                    for (StreamContent streamContent : content) {
                        streamTitles.add(streamContent.getTitle());
                        streamContentIds.add(streamContent.getId());
                    }
                }
            }

            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, streamTitles);

        }



            switch (viewNum) {


                case 0:

                    dialogAlarmBinding = DialogAlarmBinding.inflate(LayoutInflater.from(selectThemeWrapper));

                    // With a null alarm the picker keeps its initial time.
                    if (_alarm != null) {
                        // setHour and setMinute exist from API 23 on; older versions use
                        // setCurrentHour and setCurrentMinute, and the Save handler below makes
                        // the same split.
                        if (Build.VERSION.SDK_INT >= 23) {
                            dialogAlarmBinding.timeAlarmDialog.setHour(_alarm.getHour());
                            dialogAlarmBinding.timeAlarmDialog.setMinute(_alarm.getMinute());
                        } else {
                            dialogAlarmBinding.timeAlarmDialog.setCurrentHour(_alarm.getHour());
                            dialogAlarmBinding.timeAlarmDialog.setCurrentMinute(_alarm.getMinute());
                        }
                    }


                    AlertDialog.Builder builderTime = new AlertDialog.Builder(selectThemeWrapper, R.style.datepicker);

                    builderTime.setView(dialogAlarmBinding.getRoot())
                            .setPositiveButton(R.string.alarm_dialog_save, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // While no listener is set, Save does nothing, so no alarm is
                                    // built or changed.
                                    if (_listener != null) {
                                        int hour = 0;
                                        int minute = 0;
                                        if(Build.VERSION.SDK_INT >= 23) {
                                            hour = dialogAlarmBinding.timeAlarmDialog.getHour();
                                            minute = dialogAlarmBinding.timeAlarmDialog.getMinute();
                                        } else {
                                            hour = dialogAlarmBinding.timeAlarmDialog.getCurrentHour();
                                            minute = dialogAlarmBinding.timeAlarmDialog.getCurrentMinute();
                                        }

                                        // With no alarm yet, a new one is made from the picked
                                        // time, and the first content item of the first section
                                        // becomes its stream. This needs streams to hold a first
                                        // section whose content list is non-empty.
                                        if (_alarm == null) {
                                            _alarm = Alarm.create(hour, minute, streams.get(0).getContent().get(0).getId(), 0);
                                        } else {
                                            // Saving a new time on an existing alarm also switches
                                            // it back on.
                                            _alarm.setHour(hour);
                                            _alarm.setMinute(minute);
                                            _alarm.setEnabled(true);
                                        }

                                        _listener.onSave(_alarm, isNew);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.alarm_dialog_cancel, new DialogInterface.OnClickListener() {
                                // Cancel has no action of its own; AlertDialog dismisses itself
                                // when any of its buttons is clicked.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog dialog = builderTime.create();

                    // getButton returns null until the dialog is shown, so the buttons are coloured then.
                    dialog.setOnShowListener(shown -> {
                        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        // Color.parseColor throws IllegalArgumentException if the configured
                        // string is not a colour it can parse.
                        if (b != null)
                            b.setTextColor(Color.parseColor(mAppConfig.getButtonColor()));

                        Button c = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (c != null) {
                            c.setTextColor(Color.parseColor(mAppConfig.getButtonColor()));
                        }
                    });

                    return dialog;



                case 1:
                    dialogAlarmRepeatBinding = DialogAlarmRepeatBinding.inflate(LayoutInflater.from(selectThemeWrapper));

                    // Each day row is a CheckedTextView, and this fragment's onClick flips its
                    // check mark on every tap.
                    dialogAlarmRepeatBinding.textAlarmRepeatSunday.setOnClickListener(this);
                    dialogAlarmRepeatBinding.textAlarmRepeatMonday.setOnClickListener(this);
                    dialogAlarmRepeatBinding.textAlarmRepeatTuesday.setOnClickListener(this);
                    dialogAlarmRepeatBinding.textAlarmRepeatWednesday.setOnClickListener(this);
                    dialogAlarmRepeatBinding.textAlarmRepeatThursday.setOnClickListener(this);
                    dialogAlarmRepeatBinding.textAlarmRepeatFriday.setOnClickListener(this);
                    dialogAlarmRepeatBinding.textAlarmRepeatSaturday.setOnClickListener(this);

                    // Repeat days are bit flags: Sunday = 1 up to Saturday = 64
                    if (_alarm != null) {
                        // repeatsOn tests one day's flag, so each row starts out matching the
                        // stored repeat set. With no alarm, the rows keep their initial state.
                        dialogAlarmRepeatBinding.textAlarmRepeatSunday.setChecked(_alarm.repeatsOn(Alarm.SUNDAY));
                        dialogAlarmRepeatBinding.textAlarmRepeatMonday.setChecked(_alarm.repeatsOn(Alarm.MONDAY));
                        dialogAlarmRepeatBinding.textAlarmRepeatTuesday.setChecked(_alarm.repeatsOn(Alarm.TUESDAY));
                        dialogAlarmRepeatBinding.textAlarmRepeatWednesday.setChecked(_alarm.repeatsOn(Alarm.WEDNESDAY));
                        dialogAlarmRepeatBinding.textAlarmRepeatThursday.setChecked(_alarm.repeatsOn(Alarm.THURSDAY));
                        dialogAlarmRepeatBinding.textAlarmRepeatFriday.setChecked(_alarm.repeatsOn(Alarm.FRIDAY));
                        dialogAlarmRepeatBinding.textAlarmRepeatSaturday.setChecked(_alarm.repeatsOn(Alarm.SATURDAY));
                    }


                    AlertDialog.Builder builderRepeats = new AlertDialog.Builder(selectThemeWrapper, R.style.datepicker);
                    builderRepeats.setView(dialogAlarmRepeatBinding.getRoot())
                            .setPositiveButton(R.string.alarm_dialog_save, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (_listener != null) {
                                        // All seven days are written, checked or not, so unticking
                                        // a day clears its flag instead of leaving the old one.
                                        // For example, ticking only Monday and Friday sets flags 2
                                        // and 32 and clears the other five.
                                        _alarm.setRepeat(Alarm.SUNDAY, dialogAlarmRepeatBinding.textAlarmRepeatSunday.isChecked());
                                        _alarm.setRepeat(Alarm.MONDAY, dialogAlarmRepeatBinding.textAlarmRepeatMonday.isChecked());
                                        _alarm.setRepeat(Alarm.TUESDAY, dialogAlarmRepeatBinding.textAlarmRepeatTuesday.isChecked());
                                        _alarm.setRepeat(Alarm.WEDNESDAY, dialogAlarmRepeatBinding.textAlarmRepeatWednesday.isChecked());
                                        _alarm.setRepeat(Alarm.THURSDAY, dialogAlarmRepeatBinding.textAlarmRepeatThursday.isChecked());
                                        _alarm.setRepeat(Alarm.FRIDAY, dialogAlarmRepeatBinding.textAlarmRepeatFriday.isChecked());
                                        _alarm.setRepeat(Alarm.SATURDAY, dialogAlarmRepeatBinding.textAlarmRepeatSaturday.isChecked());
                                        _listener.onSave(_alarm, isNew);                                    }
                                }
                            })
                            .setNegativeButton(R.string.alarm_dialog_cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog dialogReps = builderRepeats.create();

                    // The buttons get the same colouring as in the time dialog, applied once the
                    // dialog is shown.
                    dialogReps.setOnShowListener(shown -> {
                        Button repsPos = dialogReps.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (repsPos != null)
                            repsPos.setTextColor(Color.parseColor(mAppConfig.getButtonColor()));

                        Button repsNeg = dialogReps.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (repsNeg != null) {
                            repsNeg.setTextColor(Color.parseColor(mAppConfig.getButtonColor()));
                        }
                    });

                    return dialogReps;



                case 2:
                    dialogAlarmStreamBinding = DialogAlarmStreamBinding.inflate(LayoutInflater.from(selectThemeWrapper));

                    // Finds the list position of the alarm's current content id so the list opens
                    // on it. If no id matches, p stays 0, the first title. For example, ids [a, b,
                    // c] with content b give p = 1.
                    int p = 0;
                    for (int i = 0, sz = streamTitles.size(); i < sz; i++) {
                        String id = streamContentIds.get(i);
                        if (id.equals(_alarm.getContent())) {
                            p = i;
                            break;
                        }
                    }
                    dialogAlarmStreamBinding.alarmStreamList.setAdapter(adapter);
                    // Scrolls and selects the list at the position found above.
                    dialogAlarmStreamBinding.alarmStreamList.setSelection(p);



                    AlertDialog.Builder streamBuilder = new AlertDialog.Builder(selectThemeWrapper, R.style.datepicker);
                    streamBuilder.setView(dialogAlarmStreamBinding.getRoot())
                            .setPositiveButton(R.string.alarm_dialog_save, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (_listener != null) {
                                        // getSelectedItemPosition returns INVALID_POSITION when
                                        // nothing is selected. Together the two checks keep the
                                        // index inside streamContentIds. If either check fails,
                                        // the alarm keeps its old content but is still saved.
                                        int stream = dialogAlarmStreamBinding.alarmStreamList.getSelectedItemPosition();
                                        if (streamContentIds.size() > stream) {
                                            if (stream != AdapterView.INVALID_POSITION)
                                                _alarm.setContent(streamContentIds.get(stream));
                                        }

                                        _listener.onSave(_alarm, isNew);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.alarm_dialog_cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog dialogText = streamBuilder.create();

                    dialogText.setOnShowListener(shown -> {
                        Button streamPos = dialogText.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (streamPos != null) {
                            streamPos.setTextColor(Color.parseColor(mAppConfig.getButtonColor()));
                        }

                        Button d = dialogText.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (d != null) {
                            d.setTextColor(Color.parseColor(mAppConfig.getButtonColor()));
                        }
                    });

                    return dialogText;
            }

        // Reached for any selection other than 0, 1 or 2.
        return null;

    }

    /**
     * Flips the check mark of a CheckedTextView and ignores clicks on any other view. It is
     * registered only on the seven repeat-day rows.
     */
    @Override
    public void onClick(View view) {
        if (view instanceof CheckedTextView) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            checkedTextView.setChecked(!checkedTextView.isChecked());
        }
    }

    /**
     * Replaces the current listener. onAttach assigns the listener unconditionally, so a value set
     * before attaching is overwritten, and a null listener makes every Save button do nothing.
     */
    public void setListener(AlarmDialogListener _listener) {
        this._listener = _listener;
    }

    /**
     * Receives the alarm after a Save, together with the isNew flag that was given to newInstance.
     */
    interface AlarmDialogListener {

        void onSave(@NonNull Alarm alarm, final boolean isNew);

    }
}
