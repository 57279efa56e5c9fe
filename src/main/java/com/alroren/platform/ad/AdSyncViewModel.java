/*
 * Holds the ad panel's state for AdSyncFragment: the current cue point bundle from AudioManager,
 * whether the panel is visible, and whether the rectangle or the banner shows. The fragment
 * reports load, clear and close events, which change only the two Boolean values.
 */
package com.alroren.platform.ad;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;

import com.alroren.platform.manager.AudioManager;

import javax.inject.Inject;

public class AdSyncViewModel extends ViewModel {
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rectangle = new MutableLiveData<>();
    /**
     * A MediatorLiveData, so AudioManager's source is observed only while something observes this
     * one; a null from that source is never copied here.
     */
    private final MediatorLiveData<Bundle> tritonAd = new MediatorLiveData<>();

    @Inject AdSyncViewModel(AudioManager audioManager) {
        // Observe triton ad; a null ad hides the view
        tritonAd.addSource(audioManager.getTritonAdLiveData(), triton -> {
            if (triton == null) {
                visible.setValue(false);
            } else {
                tritonAd.setValue(triton);
            }
        });
    }

    public LiveData<Bundle> getTritonAdLiveData() {
        return tritonAd;
    }

    public LiveData<Boolean> isVisible() {
        return visible;
    }
    public LiveData<Boolean> isRectangle() {
        return rectangle;
    }

    void onAdLoaded(boolean isRectangle) {
        rectangle.setValue(isRectangle);
        visible.setValue(true);
    }

    void onAdCleared() {
        visible.setValue(false);
    }

    void onCloseClick() {
        visible.setValue(false);
    }
}
