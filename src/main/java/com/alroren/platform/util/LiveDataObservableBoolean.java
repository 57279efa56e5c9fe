/*
 * Bridges a LiveData flag into a data-binding ObservableBoolean so layouts can bind to it.
 */
package com.alroren.platform.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.ObservableBoolean;

/**
 * ObservableBoolean that follows a LiveData while the owner is active; null reads as false.
 * It writes nothing until the LiveData delivers a value.
 */
public class LiveDataObservableBoolean extends ObservableBoolean {

    public LiveDataObservableBoolean(LifecycleOwner owner, LiveData<Boolean> source) {
        // Observing with the owner means the subscription ends by itself when the owner is
        // destroyed.
        source.observe(owner, value -> set(Boolean.TRUE.equals(value)));
    }
}
