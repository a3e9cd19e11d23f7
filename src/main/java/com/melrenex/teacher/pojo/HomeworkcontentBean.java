package com.melrenex.teacher.pojo;

import java.io.Serializable;

/**
 * The picture of a homework.
 */
public class HomeworkcontentBean implements Serializable {
    private String picurl;

    public String getPicurl() {
        return picurl;
    }
}
