/*
 * Groups a list of CourseItem courses under one int type.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class SingleCourseItem {
    public int type;
    public ArrayList<CourseItem> course;
}
