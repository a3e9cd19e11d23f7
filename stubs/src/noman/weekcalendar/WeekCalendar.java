/*
 * Replacement for the WeekCalendar library (noman.weekcalendar), which no registry serves: one row
 * with the seven days of a week, today's week when it lies in the range and else the range's
 * first; a swipe moves to the next or previous week of the range, a tap on a day marks it and
 * reports it.
 */
package noman.weekcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

/**
 * Rebuilds its seven day views from a Monday in showWeek, which both setRangeDate and the fling
 * handler call, and keeps the marked day in a field shared with each view's click handler. Until
 * setRangeDate runs, no day views exist and flings are ignored; setRangeDate itself reports the
 * chosen day to the listener, so the listener must be set first.
 */
public class WeekCalendar extends LinearLayout {
    private OnDateClickListener listener;
    private DateTime start, end, monday, picked;
    private boolean swiped;
    private final GestureDetector swipe;

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY) || monday == null) return false;
                DateTime week = monday.plusWeeks(velocityX < 0 ? 1 : -1);
                if (week.isAfter(end) || week.plusDays(6).isBefore(start)) return false;
                swiped = true;
                showWeek(week);
                return true;
            }
        });
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public void setRangeDate(DateTime start, DateTime end) {
        this.start = start.withTimeAtStartOfDay();
        this.end = end;
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        picked = today.isBefore(start) || today.isAfter(end) ? this.start : today;
        showWeek(picked.minusDays(picked.getDayOfWeek() - 1));
        if (listener != null) listener.onDateClick(picked);
    }

    private void showWeek(DateTime monday) {
        this.monday = monday;
        removeAllViews();
        for (int i = 0; i < 7; i++) {
            final DateTime day = monday.plusDays(i);
            TextView view = new TextView(getContext());
            view.setText(day.toString("E\nd"));
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.bg_activated);
            view.setTextColor(getResources().getColorStateList(R.color.activated_text));
            view.setEnabled(!day.isBefore(start) && !day.isAfter(end));
            view.setActivated(day.equals(picked));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    picked = day;
                    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setActivated(getChildAt(i) == v);
                    if (listener != null) listener.onDateClick(day);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        swiped = false;
        swipe.onTouchEvent(event);
        if (!swiped) return super.dispatchTouchEvent(event);
        // A swipe is no tap on the day it began on.
        event.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(event);
        return true;
    }
}
