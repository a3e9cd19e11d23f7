/*
 * Class photo timeline: total, class id, refresh time and the timeline entries, each with a plain
 * getter and setter.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class ClassPicsTimeLine {

    /**
     * total : 3
     * classid : 123
     * refreshtime : 1469100012
     */

    private int total;
    private int classid;
    private long refreshtime;
    /**
     * Declared as ArrayList, so setTimeline accepts only that concrete type, not any List.
     */
    private ArrayList<ClassTimelinePojo> timeline;

    /**
     * total is stored as given and is not derived from the timeline's size.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public long getRefreshtime() {
        return refreshtime;
    }

    public void setRefreshtime(long refreshtime) {
        this.refreshtime = refreshtime;
    }

    public ArrayList<ClassTimelinePojo> getTimeline() {
        return timeline;
    }

    public void setTimeline(ArrayList<ClassTimelinePojo> timeline) {
        this.timeline = timeline;
    }
}
