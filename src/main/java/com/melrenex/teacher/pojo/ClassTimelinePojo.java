/*
 * Holds one post as read from the server; it has only getters and no constructor that sets fields,
 * so its values come from code that writes the fields directly, and until then every field is zero
 * or null.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of the class timeline: its pictures, text, tags and author.
 */
public class ClassTimelinePojo {
    private long add_time;
    private String des;
    private int id;
    private List<String> tag;
    private int teacher_id;
    private String teacher_name;
    private String teacher_photo;
    /**
     * url is an ArrayList, the type ImageViewPagerAdapter takes, so a post's pictures can be
     * handed to it as they are.
     */
    private ArrayList<String> url;

    public long getAdd_time() {
        return add_time;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public List<String> getTag() {
        return tag;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_photo() {
        return teacher_photo;
    }

    public ArrayList<String> getUrl() {
        return url;
    }
}
