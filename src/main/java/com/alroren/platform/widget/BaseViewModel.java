/*
 * Base for screen view models that are data-binding Observables themselves, so layouts bind
 * straight to them and learn of changes through notifyPropertyChanged.
 */
package com.alroren.platform.widget;

import android.arch.lifecycle.ViewModel;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

/**
 * ViewModel that the bindings can observe: it keeps its own callback registry, so property
 * changes reach every registered binding. mModel is the subclass instance that notifications are
 * sent for.
 */
public abstract class BaseViewModel<T extends Observable> extends ViewModel implements Observable {
    protected T mModel;

    /**
     * Holds the bindings' callbacks; the registry handles adding, removing and calling them.
     */
    private final PropertyChangeRegistry mCallbacks = new PropertyChangeRegistry();

    /**
     * Called by the screen each time it comes back, to refresh what the model shows.
     */
    public abstract void resume();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    protected void notifyPropertyChanged(T sender, int fieldId) {
        // fieldId is a binding field id such as one from BR, and sender is passed through to each
        // callback; no extra argument is sent.
        mCallbacks.notifyCallbacks(sender, fieldId, null);
    }
}
