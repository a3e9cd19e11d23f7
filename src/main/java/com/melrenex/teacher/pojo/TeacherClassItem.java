/*
 * Pairs a date string with an int class id.
 */
package com.melrenex.teacher.pojo;

public class TeacherClassItem {
    public String date;
    public int classid;
}
