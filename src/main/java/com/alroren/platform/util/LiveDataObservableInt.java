/*
 * Bridges a LiveData of longs into a data-binding ObservableInt.
 */
package com.alroren.platform.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.ObservableInt;

/**
 * ObservableInt that follows a LiveData of longs (positions and durations) while the owner is
 * active; null reads as 0.
 */
public class LiveDataObservableInt extends ObservableInt {

    public LiveDataObservableInt(LifecycleOwner owner, LiveData<Long> source) {
        // intValue keeps only the low 32 bits, so values above Integer.MAX_VALUE wrap: 3000000000
        // becomes -1294967296. As milliseconds, values up to about 24.8 days fit.
        source.observe(owner, value -> set(value == null ? 0 : value.intValue()));
    }
}
