/*
 * Widens a view's touch area, without resizing the view, by adding its own width or height on the
 * chosen sides and handing the resulting rectangle to the parent as a TouchDelegate.
 */
package com.melrenex.teacher.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class EnlargeClickAreaUtils {
    /**
     * 扩大控件的点击区域，非扩大控件本身
     * @param view        控件
     * @param largeTop    顶部是否扩大？
     * @param largeBtm    底部是否扩大？
     * @param largeLeft   左部是否扩大？
     * @param largeRight  右部是否扩大？
     */
    public static void enlargeClickArea(View view, boolean largeTop, boolean largeBtm, boolean largeLeft, boolean largeRight) {
        Rect delegateArea = new Rect();
        // getHitRect gives the view's bounds in the parent's coordinates, the same space a
        // TouchDelegate uses.
        view.getHitRect(delegateArea);

        //扩大Left区域
        if (largeLeft) {
            // For example, a view at left 100 with width 40 has a hit rect of 100..140, which
            // becomes 60..140. The rect is now 80 wide, so when the left side is widened the width
            // check for the right side fails and the right is left as is. Top and bottom behave
            // the same way.
            if (delegateArea.width() == view.getWidth()) {
                delegateArea.left = delegateArea.left - view.getWidth();
            }
        }

        //扩大Right区域
        if (largeRight) {
            if (delegateArea.width() == view.getWidth()) {
                delegateArea.right = delegateArea.right + view.getWidth();
            }
        }

        //扩大顶部区域
        if (largeTop) {
            if (delegateArea.height() == view.getHeight()) {
                delegateArea.top = delegateArea.top - view.getHeight();
            }
        }

        //扩大底部区域
        if (largeBtm) {
            if (delegateArea.height() == view.getHeight()) {
                delegateArea.bottom = delegateArea.bottom + view.getHeight();
            }
        }

        TouchDelegate mDelegate = new TouchDelegate(delegateArea, view);
        // The delegate is installed only when the parent is a View. A parent holds a single
        // TouchDelegate, so this replaces any delegate set before.
        if (View.class.isInstance(view.getParent())) {
            ((View) view.getParent()).setTouchDelegate(mDelegate);
        }
    }
}
