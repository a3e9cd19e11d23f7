/*
 * Curriculum for one box class type: its dated courses plus a courseMD5 string.
 */
package com.melrenex.teacher.pojo;

import java.util.List;

public class ClassCurriculum {
    public String boxClassType;
    public List<DateCourse> content;
    public String courseMD5;
}
