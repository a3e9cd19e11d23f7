/*
 * Formats timestamps for display with Joda-Time and SimpleDateFormat: relative post ages, item
 * dates, weekday indexes and today/yesterday labels. Millisecond epoch values are used everywhere
 * except TwoDaysAway, which expects seconds.
 */
package com.melrenex.teacher.utils;

import com.melrenex.teacher.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * function: 时间显示规则
 */
public class TimeUtils {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat jfDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public static String getTimeElapse(long createTime){
        long nowTime = System.currentTimeMillis();
        long elapsedTime = nowTime - createTime;

        String timeStr = null;

        /**
         * <1分钟: 刚刚
         * 1 ~ 60 分钟：x分钟前
         * 当天内超过1小时：x小时前
         * 相差1 ~ 2 天： x天前
         * 其他： yyyy-MM-dd
         *
         */

        if (elapsedTime < 60 * 1000){
            timeStr = StringUtil.CpStrGet(R.string.str_post_time_just);
        } else if (elapsedTime < 60 * 60 * 1000){
            // Whole minutes, rounded down: 150000 ms gives 2.
            timeStr = StringUtil.CpStrIntPara(R.string.str_post_time_minutes,
                    (int)(elapsedTime / (60 * 1000)));
        } else {

            DateTime nowDateTime = new DateTime();
            DateTime postDateTime = new DateTime(createTime);

            // daysBetween counts whole 24-hour periods between the two instants, not calendar
            // midnights, so a post 23 hours old shows hours even if it was made before midnight.
            int diffDays = Days.daysBetween( postDateTime, nowDateTime).getDays();

            if (diffDays == 0){
                //当天的动态显示
                if (elapsedTime < 24 * 60 * 60 * 1000){
                    return StringUtil.CpStrIntPara(R.string.str_post_time_hours,
                            (int)(elapsedTime / (60 * 60 * 1000 )));
                }
            } else if (diffDays < 3){
                return StringUtil.CpStrIntPara(R.string.str_post_time_days,
                        diffDays);
            }

            // Reached for differences of 3 or more days, written as yyyy-MM-dd.
            timeStr = dateFormat.format(new Date(createTime));
        }
        return timeStr;
    }


    public static boolean TwoDaysAway(long lastSaveTime){
        // Current time in seconds, so lastSaveTime must also be epoch seconds; the threshold is
        // 172800 seconds.
        long nowTime = System.currentTimeMillis() / 1000;
        return (nowTime - lastSaveTime) >= ( 2 * 24 * 60 * 60);
    }

    public static String jfItemDate(long itemDate){
        return jfDateFormat.format(new Date(itemDate) );
    }

    /**
     * 获取指定日期是星期几(星期一为0)
     * @param date
     * @return
     */
    public static int getWeekDayIdx(String date){
        DateTime dateStr = new DateTime(date);
        // Joda numbers Monday 1 to Sunday 7, so this returns 0 to 6. A string DateTime cannot
        // parse throws IllegalArgumentException.
        return dateStr.getDayOfWeek() - 1;
    }

    public static String workDateDesc(String dateStr){
        DateTime curDate = new DateTime();
        // Formatting to yyyy-MM-dd and parsing back gives today at midnight in the default zone.
        DateTime todayDate = new DateTime(curDate.toString("yyyy-MM-dd"));
        DateTime workDate = new DateTime(dateStr);

        int diffDay = Days.daysBetween(workDate, todayDate).getDays();

        switch (diffDay){
            case 0:
                dateStr = StringUtil.CpStrGet(R.string.str_work_today);
                break;
            case 1:
                dateStr = StringUtil.CpStrGet(R.string.str_work_yesterday);
                break;
            case 2:
                dateStr = StringUtil.CpStrGet(R.string.str_work_2days_ago);
                break;
            default:
                break;
        }

        // Any other difference, including future dates, returns the input string unchanged.
        return dateStr;
    }
}
