/*
 * Titled block of content strings for one part of a course.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class CourseContentPart {
    public String title;
    public ArrayList<String> content;
}
