/*
 * Teacher record: id, name, photo, username and an int sex.
 */
package com.melrenex.teacher.pojo;

public class TeacherItem {
    /**
     * id : 41
     * username : t1000001
     */

    public int id;
    public String name;
    public String photo;
    public String username;
    public int sex;
}
