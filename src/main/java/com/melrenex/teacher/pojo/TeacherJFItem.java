package com.melrenex.teacher.pojo;

public class TeacherJFItem {
    /**
     * gold : 1
     * time : 03月31日
     * type : 1
     */

    public int gold; //0-减积分 1-加积分
    /**
     * time is plain text; nothing here parses it.
     */
    public String time;
    public int type; //获得积分方式
}
