/*
 * Full student record with birthday, sex code and the list of related people as RelationInfo.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class StudentDetail {
    public int id;
    public String name;
    public int class_id;
    public String photo;
    public String birthday;
    public int sex; // 0-未知 1-男 2-女
    public ArrayList<RelationInfo> relations;
}
