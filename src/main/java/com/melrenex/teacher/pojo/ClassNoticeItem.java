/*
 * Class notice record: ids, posting time as a long, teacher name and photo, and text.
 */
package com.melrenex.teacher.pojo;

public class ClassNoticeItem {
    public int id;
    public int class_id;
    public int teacher_id;
    public long add_time;
    public String teacher_photo;
    public String teacher_name;
    public String content;
}
