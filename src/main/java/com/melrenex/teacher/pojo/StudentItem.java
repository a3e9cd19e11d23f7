package com.melrenex.teacher.pojo;

public class StudentItem {
    public int id;
    public String name;
    /**
     * class_id is a String here, an int in StudentDetail.
     */
    public String class_id;
    public String photo;
    public int sex; //1-男 2-女
    public int is_m; //是否已初始化绑定 0-未绑定 1-已绑定
    public int is_f; //是否同步给其他老师 0-无 1-有
    public int is_q;
}
