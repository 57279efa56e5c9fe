/*
 * Stops a scrolling parent from taking a gesture that starts on the time picker. On press it asks
 * the parent not to intercept, and on release it allows interception again. The event then goes to
 * the normal TimePicker handling.
 */
package com.alroren.platform.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TimePicker;

public class NestedTimePicker extends TimePicker {

    public NestedTimePicker(Context context) {
        super(context);
    }

    public NestedTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists from API 21 onward.
     */
    @TargetApi(21)
    public NestedTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keep the parent from stealing the scroll gesture while touching the picker
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Restores normal interception once the finger lifts, so later gestures on the
                // parent scroll again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
