/*
 * Clips each drawing of an ImageView to a rounded rectangle the size of the view. One radius, set
 * to 6 dp at construction, serves all four corners.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to rounded corners.
 */
public class RoundedImageView extends ImageView {
    /**
     * Radius in pixels, used on both axes for every corner.
     */
    protected float mTopLeftCornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTopLeftCornerRadius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mTopLeftCornerRadius, mTopLeftCornerRadius, Path.Direction.CW);
        // Clipping before super.onDraw makes the image obey the rounded path; the path is rebuilt
        // on each draw, so it follows size changes.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
