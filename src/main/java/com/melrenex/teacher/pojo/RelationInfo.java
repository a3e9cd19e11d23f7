/*
 * Related person record: id, name, sex, photo, type and an iphone string.
 */
package com.melrenex.teacher.pojo;

public class RelationInfo {
    public int id;
    public String name;
    public int sex;
    public String photo;
    public int type;
    public String iphone;
}
