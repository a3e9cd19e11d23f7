/*
 * Draws a circular progress ring: a grey full circle with a coloured arc over it that starts at
 * the top and sweeps clockwise in proportion to progress out of 100. onMeasure takes the centre
 * from the measure-spec sizes. onDraw fills the view white, then paints the circle and the arc.
 * setProgress stores the value and asks for a redraw, and init gives both paints a 6-pixel stroke.
 */
package com.melrenex.teacher.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class CircleUpdateView extends View {
    private final static String TAG = CircleUpdateView.class.getSimpleName();

    private int centerX;//圆心坐标
    private int centerY;//圆心坐标
    private int radius;//底部灰色圆的半径
    private int progress;//当前进度
    private Paint bgCirclePaint = new Paint();//底部灰色圆画笔
    private Paint fgCirclePaint = new Paint();//画圆弧的画笔
    private Context mCtx;

    /**
     * Stroke width in pixels, shared by both paints.
     */
    private int circleStrokeWdh = 6;

    /**
     * Inset that keeps the stroke's outer half inside the view: 6/2 + 1 = 4 pixels.
     */
    private int padding = circleStrokeWdh / 2 + 1;

    public CircleUpdateView(Context context) {
        this(context, null);
    }

    public CircleUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleUpdateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        bgCirclePaint.setColor(0xff9e9e9e);
        bgCirclePaint.setAntiAlias(true);
        bgCirclePaint.setStyle(Paint.Style.STROKE);
        bgCirclePaint.setStrokeWidth(circleStrokeWdh);

        fgCirclePaint.setColor(0xff80c4c1);
        fgCirclePaint.setAntiAlias(true);
        fgCirclePaint.setStyle(Paint.Style.STROKE);
        fgCirclePaint.setStrokeWidth(circleStrokeWdh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(0xffffffff);
        canvas.save();

        /* 画底部背景圆和进度圆弧 */
        canvas.drawCircle(centerX, centerY, centerX - padding, bgCirclePaint);
        // Integer sweep: progress 25 gives 25*360/100 = 90 degrees, a quarter ring from -90
        // (twelve o'clock). A sweep of 360 or more draws the full oval.
        canvas.drawArc(new RectF(padding, padding, centerX*2-padding, centerY*2-padding), -90
                , progress * 360 / 100, false, fgCirclePaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Halves the sizes with a shift: width 101 gives centerX 50. The spec size is used
        // whatever the spec mode is.
        centerX = sizeWidth >> 1;
        centerY = sizeHeight >> 1;
        radius = centerX;

        // Reports the spec sizes as they are, so under wrap_content the view takes all the space
        // its parent offers.
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    public void setProgress(int progress) {
        // Expected range is 0 to 100; invalidate makes onDraw repaint the arc.
        this.progress = progress;

        invalidate();
    }
}
