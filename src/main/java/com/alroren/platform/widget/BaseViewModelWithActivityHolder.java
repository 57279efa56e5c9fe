/*
 * Same observable-model machinery as BaseViewModel, but on top of ViewModelWithActivityHolder;
 * since Java allows one superclass, the registry and callback methods are repeated here.
 */
package com.alroren.platform.widget;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

/**
 * A BaseViewModel that can also reach the single activity through an ActivityHolder: the same
 * observable model, resume and pause, plus the router of ViewModelWithActivityHolder.
 */
public abstract class BaseViewModelWithActivityHolder<T extends Observable, R extends BaseRouter>
        extends ViewModelWithActivityHolder<R> implements Observable {
    protected T mModel;

    private final PropertyChangeRegistry mCallbacks = new PropertyChangeRegistry();

    public abstract void resume();

    /**
     * Unlike BaseViewModel, subclasses must also handle the screen pausing.
     */
    public abstract void pause();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    protected void notifyPropertyChanged(T sender, int fieldId) {
        // Calls every registered callback with sender and the field id, which binding layouts
        // compare against their BR ids.
        mCallbacks.notifyCallbacks(sender, fieldId, null);
    }
}
