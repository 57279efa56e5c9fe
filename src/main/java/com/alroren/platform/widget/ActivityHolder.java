/*
 * Keeps an activity and an optional router reachable from a view model only while a lifecycle
 * owner is alive. The constructor hands itself to the view model and observes the owner's
 * lifecycle. Destruction then clears both references.
 */
package com.alroren.platform.widget;

import android.app.Activity;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ActivityHolder<T extends BaseRouter> implements DefaultLifecycleObserver {
    private T router;
    private Activity activity;


    public ActivityHolder(@NonNull LifecycleOwner lifecycleOwner,
                          @Nullable ViewModelWithActivityHolder<T> viewModel,
                          @NonNull Activity activity,
                          @Nullable T router) {
        this.router = router;
        this.activity = activity;
        if (viewModel != null) {
            viewModel.setActivityHolder(this);
        }
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Dropping both references on destroy lets the activity be collected even if the view
        // model outlives it. Callers must expect null from both getters afterwards.
        activity = null;
        router = null;
    }


    @Nullable
    public T getRouter() {
        return router;
    }

    @Nullable
    public Activity getActivity() {
        return activity;
    }
}
