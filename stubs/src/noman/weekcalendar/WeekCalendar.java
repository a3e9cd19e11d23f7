/*
 * Replacement for the WeekCalendar library (noman.weekcalendar), which no registry serves: one row
 * with the seven days of the week, today's week when it lies in the range and else the range's
 * first; a tap on a day reports it.
 */
package noman.weekcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

public class WeekCalendar extends LinearLayout {
    private OnDateClickListener listener;

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public void setRangeDate(DateTime start, DateTime end) {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        DateTime shown = today.isBefore(start) || today.isAfter(end) ? start : today;
        DateTime monday = shown.withTimeAtStartOfDay().minusDays(shown.getDayOfWeek() - 1);
        removeAllViews();
        for (int i = 0; i < 7; i++) {
            final DateTime day = monday.plusDays(i);
            TextView view = new TextView(getContext());
            view.setText(day.toString("E d"));
            view.setGravity(Gravity.CENTER);
            view.setEnabled(!day.isBefore(start.withTimeAtStartOfDay()) && !day.isAfter(end));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onDateClick(day);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (listener != null) listener.onDateClick(shown);
    }
}
