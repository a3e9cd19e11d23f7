package com.melrenex.teacher.pojo;

import java.io.Serializable;

/**
 * One titled section of a homework's description.
 */
public class HomeworkdescriptionBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
