/*
 * Backs the alarm screens: the alarm list comes straight from AlarmRepository, add, save, delete
 * and toggle actions are forwarded to it, and this model keeps the alarm under edit. Between
 * resume and pause, and until onCleared, it listens to the repository and raises the repository's
 * alarms change as its own, so bound views refresh. Save and delete also raise that change and
 * clear the alarm under edit. Notifications go through mModel, which the constructor sets to this
 * instance.
 */
package com.alroren.platform.alarm;

import android.arch.lifecycle.LiveData;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;

import com.alroren.platform.BR;
import com.alroren.platform.MainRouter;
import com.alroren.platform.model.Alarm;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.repo.AlarmRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModelWithActivityHolder;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class AlarmViewModel extends BaseViewModelWithActivityHolder<AlarmViewModel, MainRouter> {
    private static final String TAG = "AlarmViewModel";

    private final ObservableBoolean offline = new ObservableBoolean(true);
    private final ObservableBoolean isNewAlarm = new ObservableBoolean(false);

    private final AlarmRepository mAlarmRepo;
    private FeedRepo mFeedRepo;
    private Alarm editAlarm;

    @Inject
    AlarmViewModel(AlarmRepository alarmRepo, FeedRepo feedRepo) {
        mAlarmRepo = alarmRepo;
        mFeedRepo = feedRepo;

        mModel = this;
    }

    /**
     * Only the alarms property is passed on; other repository changes are dropped.
     */
    private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (i == BR.alarms) {
                notifyPropertyChanged(mModel, BR.alarms);
            }
        }
    };

    @Override
    public void resume() {
        mAlarmRepo.addOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }

    @Override
    public void pause() {
        mAlarmRepo.removeOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }

    @Bindable
    public boolean isOffline() {
        return this.offline.get();
    }

    @Bindable
    public boolean isNewAlarm() { return this.isNewAlarm.get(); }
    private void setIsNewAlarm(boolean newAlarm) {
        this.isNewAlarm.set(newAlarm);
        notifyPropertyChanged(mModel, BR.newAlarm);
    }

    @Bindable
    public LiveData<List<Alarm>> getAlarms() { return mAlarmRepo.getAlarms(); }

    @Bindable
    public Alarm getEditAlarm() { return mModel.editAlarm; }
    public void editAlarm(Alarm alarm) {
        mModel.editAlarm = alarm;

        notifyPropertyChanged(mModel, BR.editAlarm);
    }

    /**
     * newAlarm chooses addNewAlarm for a fresh entry or saveAlarm for an existing one.
     */
    public void saveAlarm(Alarm alarm, boolean newAlarm) {
        if (newAlarm) {
            mAlarmRepo.addNewAlarm(alarm);
        } else {
            mAlarmRepo.saveAlarm(alarm);
        }
        mModel.editAlarm = null;

        notifyPropertyChanged(mModel, BR.alarms);
    }

    public void deleteAlarm(Alarm alarm) {
        mAlarmRepo.deleteAlarm(alarm);
        mModel.editAlarm = null;

        notifyPropertyChanged(mModel, BR.alarms);
    }

    @SuppressWarnings("unused")
    public LiveData<List<StreamSection>> getAlarmStreams() {
        return mFeedRepo.getAllStreams();
    }

    /**
     * A null alarm is ignored; otherwise the flag chooses enableAlarm or disableAlarm.
     */
    public void toggleAlarm(Alarm alarm, boolean enabled) {
        if (alarm != null) {
            if (enabled) {
                mAlarmRepo.enableAlarm(alarm);
            } else {
                mAlarmRepo.disableAlarm(alarm);
            }
        }
    }

    /**
     * Starts a new alarm at the next half-hour mark: 14:10 gives 14:30, 14:30 stays 14:30, 14:45
     * gives 15:00, and 23:45 gives 0:00 because Calendar.add rolls over into the next day.
     */
    public void addAlarm()
    {
        Calendar cal = Calendar.getInstance();
        int minute = cal.get(Calendar.MINUTE);
        if (minute > 30) {
            cal.add(Calendar.HOUR_OF_DAY, 1);
            minute = 0;
        } else {
            minute = 30;
        }

        // The new alarm is only kept as the edit target; nothing reaches the repository until
        // saveAlarm is called with it.
        mModel.editAlarm = Alarm.create(cal.get(Calendar.HOUR_OF_DAY), minute, "", 0);
        setIsNewAlarm(true);
    }

    @Override
    protected void onCleared() {
        mAlarmRepo.removeOnPropertyChangedCallback(mOnPropertyChangedCallback);
    }
}
