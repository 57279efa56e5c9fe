/*
 * Draws a circular pie progress indicator: a filled background circle, an optional outline ring,
 * and a filled wedge for the progress. Progress arrives as a percent through setPercent or as a
 * level through setLevel. Both are turned into a sweep angle in _drawTo. draw rotates the canvas
 * so the wedge starts at the top. onBoundsChange must run before draw, since it builds the
 * rectangles draw uses.
 */
package com.alroren.platform.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class PieProgressDrawable extends Drawable {

    private static final float START_ANGLE = 0f;

    /**
     * Sweep angle in degrees, measured from START_ANGLE.
     */
    private float _drawTo;

    private RectF _boundsF;
    private RectF _innerBoundsF;

    private Paint _backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Serves both the outline and the wedge. draw switches its style between the two, so both
     * share one color and filter.
     */
    private Paint _progressPaint;

    public PieProgressDrawable() {
        _backgroundPaint.setStyle(Paint.Style.FILL);

        _progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _progressPaint.setStrokeWidth(0);
    }

    public void setBorderWidth(float borderWidth) {
        if (_progressPaint.getStrokeWidth() != borderWidth) {
            _progressPaint.setStrokeWidth(borderWidth);
            invalidateSelf();
        }
    }

    public void setColor(int color) {
        if (_progressPaint.getColor() != color) {
            _progressPaint.setColor(color);
            invalidateSelf();
        }
    }

    public void setBackgroundColor(int color) {
        if (_backgroundPaint.getColor() != color) {
            _backgroundPaint.setColor(color);
            invalidateSelf();
        }
    }

    public void setPercent(float percent) {
        float drawTo = START_ANGLE;
        // For example, 25 percent gives a sweep of 90 degrees.
        drawTo += percent * 360f / 100f;

        if (drawTo != _drawTo) {
            invalidateSelf();
        }
        _drawTo = drawTo;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // Rotate the canvas so 0.0 is at the top
        int saveCount = canvas.save();
        canvas.rotate(-90f, getBounds().centerX(), getBounds().centerY());

        canvas.drawOval(_innerBoundsF, _backgroundPaint);
        // A stroke width of 0, the default, skips the outline entirely.
        if (_progressPaint.getStrokeWidth() > 0) {
            _progressPaint.setStyle(Paint.Style.STROKE);
            canvas.drawOval(_boundsF, _progressPaint);
        }

        _progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawArc(_innerBoundsF, START_ANGLE, _drawTo, true, _progressPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        _boundsF = new RectF(bounds);

        _innerBoundsF = new RectF(bounds);
        // Half the stroke, rounded to the nearest pixel. A width of 5 gives an inset of 3 on every
        // side, so the pie sits inside the ring. The value uses the stroke width at the last
        // bounds change, so a later setBorderWidth does not recompute it.
        int inset = (int) ((_progressPaint.getStrokeWidth() / 2f) + 0.5f);
        _innerBoundsF.inset(inset, inset);
    }

    @Override
    protected boolean onLevelChange(int level) {
        float drawTo = START_ANGLE;
        // Uses the same formula as setPercent, so a level of 50 gives a 180 degree sweep. The
        // returned flag tells Drawable whether to redraw.
        drawTo += level * 360f / 100f;
        boolean return_ = drawTo != _drawTo;
        _drawTo = drawTo;
        return return_;
    }

    @Override
    public void setAlpha(int alpha) {
        _backgroundPaint.setAlpha(alpha);
        _progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the progress paint is filtered, so the background circle keeps its own color.
        _progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return _progressPaint.getAlpha();
    }

}
