/*
 * A LiveData that delivers each set value at most once: setValue raises a pending flag, and the
 * wrapped observer clears it with compareAndSet before forwarding. As a result, only the first
 * wrapper to run gets the value, and an observer that subscribes again does not receive the last
 * value a second time.
 */
package com.alroren.platform.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = SingleLiveEvent.class.getSimpleName();

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    /**
     * Setting the value right away means the first observer to become active receives it; this
     * uses setValue, so it must run on the main thread.
     */
    public static <T> SingleLiveEvent<T> create(T value) {
        SingleLiveEvent<T> event = new SingleLiveEvent<>();
        event.setValue(value);
        return event;
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {

        // With several observers, only the first one notified finds the flag still set.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, t -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        // Passes null through setValue, so the pending flag is still raised and observers receive
        // null.
        setValue(null);
    }
}
