/*
 * One course: type, name, author, class count, description, thumbnail and its list of ClassItem
 * videos.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class CourseItem {
    public int type;//课种

    public String courseName;
    public String courseAuthor;
    public int courseClassCnt;
    public String courseDesc;
    public String courseThumb;

    public ArrayList<ClassItem> videoDetails;
}
