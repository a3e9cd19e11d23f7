/*
 * Replacement for RecyclerViewEnhanced (com.nikhilpanju.recyclerviewenhanced), which no registry
 * serves: a row swiped to the left slides its foreground view aside to show its background; a tap
 * on a swipe option of the open row reports the option and the row.
 */
package com.nikhilpanju.recyclerviewenhanced;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Touches reach this stub only through the RecyclerView; getTouchCoordinates below has an empty
 * body, so a touch elsewhere in the activity leaves an open row open, whereas in
 * RecyclerViewEnhanced that hook closes the open row when the touch lands outside it.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {
    private final int touchSlop;
    private List<Integer> optionViews = Arrays.asList();
    private int foregroundId;
    private int backgroundId;
    private OnSwipeOptionsClickListener swipeListener;
    private View openRow;
    private View downRow;
    private float downX;
    private float downY;

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        this.touchSlop = android.view.ViewConfiguration.get(activity).getScaledTouchSlop();
        if (activity instanceof RecyclerTouchListenerHelper)
            ((RecyclerTouchListenerHelper) activity).setOnActivityTouchListener(this);
    }

    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        optionViews = Arrays.asList(viewIds);
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundId, int backgroundId, OnSwipeOptionsClickListener listener) {
        this.foregroundId = foregroundId;
        this.backgroundId = backgroundId;
        this.swipeListener = listener;
        return this;
    }

    @Override
    public void getTouchCoordinates(MotionEvent ev) {
    }

    private static boolean hit(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    private void close() {
        if (openRow != null) openRow.findViewById(foregroundId).setTranslationX(0);
        openRow = null;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downRow = rv.findChildViewUnder(ev.getX(), ev.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                return downRow != null && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
            case MotionEvent.ACTION_UP:
                if (openRow != null && openRow == downRow) {
                    for (int id : optionViews) {
                        View option = openRow.findViewById(id);
                        if (option != null && hit(option, ev)) {
                            int position = rv.getChildAdapterPosition(openRow);
                            close();
                            swipeListener.onSwipeOptionClicked(id, position);
                            return true;
                        }
                    }
                }
                if (openRow != null) {
                    close();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_UP || downRow == null) return;
        close();
        if (downX - ev.getX() > touchSlop) {
            View background = downRow.findViewById(backgroundId);
            downRow.findViewById(foregroundId).setTranslationX(-background.getWidth());
            openRow = downRow;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface RecyclerTouchListenerHelper {
        void setOnActivityTouchListener(OnActivityTouchListener listener);
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }
}
