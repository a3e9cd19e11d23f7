/*
 * List of TeacherJFItem entries as jflist, plus a total count.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

/**
 * 获取老师沙指定阶段沙币明细列表
 */
public class TeacherJFPojo {
    public ArrayList<TeacherJFItem> jflist;
    public int total;
}
