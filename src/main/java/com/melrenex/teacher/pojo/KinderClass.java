/*
 * One class record: ids, names, school, head counts, photo, box connection info, token with its
 * time, and grade id.
 */
package com.melrenex.teacher.pojo;

public class KinderClass {
    public int id;
    public int class_id;
    public String class_name;
    public int school_id;
    public String school_name;
    public int student_count;//学生数
    public int teacher_count;//老师数
    public String photo;
    public BoxInfo box_info;
    public String token;
    public String token_time;
    public String grade_id;
}
