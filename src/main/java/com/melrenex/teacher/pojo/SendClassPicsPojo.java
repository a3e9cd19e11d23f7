package com.melrenex.teacher.pojo;

import java.util.ArrayList;

/**
 * A timeline post as the app sends it; the field names are the JSON names.
 */
public class SendClassPicsPojo {
    private int classid;
    private int teacherid;
    private String desc;
    private ArrayList<String> pics;
    private ArrayList<String> tags;

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}
