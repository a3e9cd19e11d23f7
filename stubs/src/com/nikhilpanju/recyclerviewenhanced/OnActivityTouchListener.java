/*
 * Replacement for RecyclerViewEnhanced's activity touch hook (see RecyclerTouchListener).
 */
package com.nikhilpanju.recyclerviewenhanced;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
