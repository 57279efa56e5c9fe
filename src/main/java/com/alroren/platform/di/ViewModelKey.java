package com.alroren.platform.di;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation key used for storing values in a {@code Map} using view models as keys to be injected
 * using dependency injection.
 */
@MapKey
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@interface ViewModelKey {
    /**
     * The ViewModel class used as map key; binding two providers to the same class fails the
     * build.
     */
    Class<? extends ViewModel> value();
}
