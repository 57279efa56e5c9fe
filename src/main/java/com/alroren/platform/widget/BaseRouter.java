/*
 * Marker type with no methods, used as the bound for routers held by ActivityHolder.
 */
package com.alroren.platform.widget;

public interface BaseRouter {
}
