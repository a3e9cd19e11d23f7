/*
 * Replacement for the WeekCalendar library's click listener (see WeekCalendar).
 */
package noman.weekcalendar.listener;

import org.joda.time.DateTime;

public interface OnDateClickListener {
    void onDateClick(DateTime dateTime);
}
