package com.melrenex.teacher.pojo;

/**
 * box_port is a String; parse it before using it as a port.
 */
public class BoxInfo {
    public String ap_name;//WIFI 名称
    public String ap_pwd;//wifi密码
    public String grade_id;  //班级wifi ID
    public String box_ip;       //AD服务器地址
    public String box_port;     //AD服务器 端口
    public int box_id;          //辅导机ID
    public String mac;        //BOX 的mac地址
}
