/*
 * Shows the first stored alarm's time and stream title, and opens AlarmDialogFragment to edit its
 * time, repeat days or stream. In onActivityCreated the fragment gets its view model and observes
 * two live lists: the alarms, of which only the first is used, and the stream sections, copied
 * into a local list that is passed to each dialog. updateStreamInfo refreshes the stream label
 * when an alarm arrives, or when streams arrive after an alarm is already known. Saves from the
 * dialogs come back through onSave and go to the view model.
 */
package com.alroren.platform.alarm;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.BR;
import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentAlarmBinding;
import com.alroren.platform.model.Alarm;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.repo.AppConfigRepository;
import com.jacobsmedia.view.AlertDialogFragment;

import dagger.android.support.DaggerFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class AlarmFragment extends DaggerFragment implements View.OnClickListener, AlarmDialogFragment.AlarmDialogListener {

    /**
     * Dagger fills these fields when DaggerFragment attaches, before onActivityCreated and
     * onResume read them.
     */
    @Inject AppConfigRepository mAppConfig;
    /**
     * This injected value is replaced in onActivityCreated by the one ViewModelProviders scopes to
     * this fragment.
     */
    @Inject AlarmViewModel mViewModel;
    @Inject ViewModelProvider.Factory mViewModelFactory;

    private FragmentAlarmBinding mBinding;
    /**
     * A single instance is kept statically and reused on getInstance calls until it is destroyed.
     */
    private static AlarmFragment mInstance;

    /**
     * First alarm from the view model, or null until one arrives. The click handler checks it
     * before opening the repeat or stream dialog.
     */
    private Alarm mAlarm;
    /**
     * Kept as an ArrayList, so the Serializable cast in onClick succeeds. The streams observer
     * refills this same list in place.
     */
    private List<StreamSection> streams;

    public static AlarmFragment getInstance() {
        if (mInstance == null) {
            mInstance = new AlarmFragment();
        }
        return mInstance;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only if it is this fragment, so a newer instance made in the
        // meantime is kept.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AlarmViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.resume();

        // Created before the observers are registered, because both observers and updateStreamInfo
        // read it.
        streams = new ArrayList<>();
        // Observers tied to the view lifecycle stop when the view is destroyed. A null or empty
        // list leaves the previous alarm and labels unchanged.
        mViewModel.getAlarms().observe(getViewLifecycleOwner(), alarms -> {
            if (alarms != null && !alarms.isEmpty()) {
                mAlarm = alarms.get(0);
                mBinding.alarmActTime.setText(mAlarm.timeString());
                updateStreamInfo();

                mBinding.setItem(mAlarm);
            }
        });

        mViewModel.getAlarmStreams().observe(getViewLifecycleOwner(), streamSections -> {
            if (streamSections != null && !streamSections.isEmpty()) {
                // The list is cleared and refilled rather than replaced, so the reference held
                // elsewhere stays current.
                streams.clear();
                streams.addAll(streamSections);

                if (mAlarm != null) {
                    updateStreamInfo();
                }
            }
        });
    }

    /**
     * Sets the stream label from the alarm's content id by searching every section for an item
     * with that id. If the id is null or empty, or nothing matches, it falls back to the first
     * item of the first section with non-empty content and writes that id into mAlarm in memory.
     * For example, content q against sections [[], [y, z]] shows y and sets the content to y's id.
     * With no streams, the label is left as it was. mAlarm must be non-null.
     */
    private void updateStreamInfo() {
        boolean found = false;
        String content = mAlarm.getContent();
        if (streams != null && !streams.isEmpty()) {
            if (content != null && !content.isEmpty()) {
                for (StreamSection section : streams) {
                    List<StreamContent> streamContentList = section.getContent();
                    if (streamContentList != null) {
                        for (StreamContent streamContent : streamContentList) {
                            if (content.equals(streamContent.getId())) {
                                mBinding.alarmActStream.setText(streamContent.getTitle());
                                found = true;
                                break;
                            }
                        }
                    }

                    // The inner break only ends the content loop; this check ends the section
                    // loop.
                    if (found)
                        break;
                }
            }

            if (!found) {
                for (StreamSection section : streams) {
                    List<StreamContent> streamContentList = section.getContent();
                    if (streamContentList != null && !streamContentList.isEmpty()) {
                        StreamContent streamContent = streamContentList.get(0);
                        mBinding.alarmActStream.setText(streamContent.getTitle());
                        content = streamContent.getId();
                        mAlarm.setContent(content);

                        Log.d(AlarmFragment.class.getSimpleName(), "updateStreamInfo with no matching stream, setting to: " + content);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm, container, false);
        mBinding.executePendingBindings();

        // All three rows go to onClick below, which tells them apart by view id.
        mBinding.alarmActTime.setOnClickListener(this);
        mBinding.alarmActRepeat.setOnClickListener(this);
        mBinding.alarmActStream.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The callback is registered only while the fragment is resumed and removed in onPause.
        mViewModel.addOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }

    @Override
    public void onPause() {

        super.onPause();
        mViewModel.removeOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }


    /**
     * Shows an error alert as a child dialog when hasError is true; false does nothing.
     */
    private void takeError(boolean hasError) {
        if (hasError) {
            AlertDialogFragment.newInstance("Error with Alarm", false).show(getChildFragmentManager(), "alert");
        }
    }

    private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable observable, int fieldId) {

            // A change to either the new-alarm or the edit-alarm property goes to takeEditAlarm
            // with the view model's edit alarm.
            if (fieldId == BR.newAlarm) {
                takeEditAlarm(mViewModel.getEditAlarm());
            } else if (fieldId == BR.editAlarm) {
                takeEditAlarm(mViewModel.getEditAlarm());
            }
        }
    };

    private void takeEditAlarm(Alarm alarm) {
    }

    /**
     * The dialogs are shown through the child fragment manager, so AlarmDialogFragment reaches
     * this fragment via getParentFragment and calls it here.
     */
    @Override
    public void onSave(@NonNull Alarm alarm, boolean isNew) {
        mViewModel.saveAlarm(alarm, isNew);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mBinding.alarmActTime.getId()) {
            // mAlarm is still null while no alarm is stored; only the time dialog (selection 0)
            // tolerates that, and the alarm it builds then is inserted as a new one.
            AlarmDialogFragment alarmDialog = AlarmDialogFragment.newInstance(mAlarm, mAlarm == null || mViewModel.isNewAlarm(), (Serializable) streams, 0);
            alarmDialog.show(getChildFragmentManager(), "edit alarm");
        } else if (mAlarm == null) {
            return;
        } else if (view.getId() == mBinding.alarmActRepeat.getId()) {
            AlarmDialogFragment alarmDialog = AlarmDialogFragment.newInstance(mAlarm, mViewModel.isNewAlarm(), (Serializable) streams, 1);
            alarmDialog.show(getChildFragmentManager(), "edit alarm");
            Log.d("repeat", String.valueOf(mAlarm.getRepeat()));
        } else if (view.getId() == mBinding.alarmActStream.getId()) {
            AlarmDialogFragment alarmDialog = AlarmDialogFragment.newInstance(mAlarm, mViewModel.isNewAlarm(), (Serializable) streams, 2);
            alarmDialog.show(getChildFragmentManager(), "edit alarm");
        }
    }
}
