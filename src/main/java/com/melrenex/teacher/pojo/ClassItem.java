/*
 * Display fields for one class video: name, thumbnail, note, video time and show-note flag.
 */
package com.melrenex.teacher.pojo;

public class ClassItem {
    public String className;
    public String classThumb;
    public String classNote; //笔记

    public String videoTime;
    public String isShowNote;
}
