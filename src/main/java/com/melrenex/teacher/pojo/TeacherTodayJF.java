/*
 * Today's increase and decrease as two ints, today_incr and today_decr.
 */
package com.melrenex.teacher.pojo;

public class TeacherTodayJF {
    public int today_incr;
    public int today_decr;
}
