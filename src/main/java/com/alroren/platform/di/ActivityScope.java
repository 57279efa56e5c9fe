/*
 * Defines a javax.inject scope annotation for marking scoped components and bindings.
 */
package com.alroren.platform.di;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
