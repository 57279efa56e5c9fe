package com.alroren.platform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

public class ExtendedCoordinatorLayout extends CoordinatorLayout {
    private Rect rect = new Rect();

    public ExtendedCoordinatorLayout(Context context) {
        super(context);
    }

    public ExtendedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * After drawing, the clip is widened by 32 px on each side and 70 px on top and bottom,
     * replacing any parent clip where the platform allows it so that later drawing can go
     * outside the normal bounds.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            canvas.getClipBounds(rect);
            rect.inset(-32, -70);
            canvas.clipRect(rect, Region.Op.REPLACE);
        }
    }
}
