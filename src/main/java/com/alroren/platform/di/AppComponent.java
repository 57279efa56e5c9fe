/*
 * Defines the singleton-scoped root Dagger component, which assembles the app's modules and
 * injects the application. Its inject methods give field injection to the two receivers and the
 * binding adapter, which are created by the framework rather than by Dagger.
 */
package com.alroren.platform.di;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.alarm.AlarmReceiver;
import com.alroren.platform.alarm.RebootReceiver;
import com.alroren.platform.widget.AlarmBindingAdapter;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBuilderModule.class,
        MainActivityModule.class,
        ServiceBuilderModule.class
})
public interface AppComponent extends AndroidInjector<AlrorenApplication> {
    void inject(AlrorenApplication app);
    void inject(AlarmReceiver r);
    void inject(RebootReceiver r);
    void inject(AlarmBindingAdapter a);

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<AlrorenApplication> {
        @Override
        abstract public AppComponent build();

        /**
         * Lets the caller supply its own MainActivityModule instance before build().
         */
        abstract public Builder mainActivityModule(MainActivityModule module);
    }
}
