/*
 * ViewPager that catches IllegalArgumentException while intercepting touches and then reports the
 * event as not intercepted.
 */
package com.melrenex.teacher.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores the IllegalArgumentException a zoomed picture's multi-touch can raise.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture to the child view instead of letting the
            // exception crash the pager.
            return false;
        }
    }
}
