/*
 * A Moshi adapter factory that declines every request, annotated or not, because both branches of
 * create return null; Moshi then moves on to the next registered factory or to its built-in
 * adapters.
 */
package com.alroren.platform.di;

import android.support.annotation.NonNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.annotation.Nullable;

class CustomJsonAdapterFactory implements JsonAdapter.Factory {

  @Nullable
  @Override
  public JsonAdapter<?> create(@NonNull Type type, @NonNull Set<? extends Annotation> annotations, @NonNull Moshi moshi)
  {
    if (!annotations.isEmpty())
    {
      return null;
    }
    return null;
  }
}
