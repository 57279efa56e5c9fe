/*
 * An empty singleton that the dependency injector builds through its constructor.
 */
package com.alroren.platform.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StringFormatter {

    @Inject
    StringFormatter() {
    }

}
