/*
 * A Dagger factory for StringFormatter: create returns the one shared, stateless factory instance.
 * Each call to get constructs a new StringFormatter, and this factory itself caches nothing.
 */
package com.alroren.platform.util;

import dagger.internal.Factory;

public final class StringFormatter_Factory implements Factory<StringFormatter> {
    private static final StringFormatter_Factory INSTANCE = new StringFormatter_Factory();

    @Override
    public StringFormatter get() {
        return newStringFormatter();
    }

    public static Factory<StringFormatter> create() {
        return INSTANCE;
    }

    public static StringFormatter newStringFormatter() {
        return new StringFormatter();
    }
}
