/*
 * Page of TeacherJFItem entries with a total count and a gold amount.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class TeacherJFList {
    public int total;
    public int gold;
    public ArrayList<TeacherJFItem> data;
}
