/*
 * Decides per gesture whether a drag is horizontal. The down point is recorded, and once a move
 * passes the touch slop sideways and outweighs the vertical motion, the layout stops intercepting
 * for the rest of that gesture, leaving the drag to its children.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh that leaves horizontal drags to the ViewPager inside it.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Distance in pixels a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragHorizontal;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                dragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragHorizontal) return false;
                float dx = Math.abs(ev.getX() - startX);
                // Example with a slop of 16: dx 30 and dy 10 is horizontal; dx 30 and dy 40 stays
                // with the refresh layout.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    dragHorizontal = true;
                    return false;
                }
                break;
        }
        // Down events, undecided moves and other actions get the normal pull-to-refresh handling.
        return super.onInterceptTouchEvent(ev);
    }
}
