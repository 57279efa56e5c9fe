/*
 * Callbacks for a row to react to being picked up and released.
 */
package com.alroren.platform.widget;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();
    void onItemClear();

}
