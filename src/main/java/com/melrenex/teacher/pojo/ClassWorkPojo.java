/*
 * Serializable homework record for one date: a date string, one HomeworkcontentBean and a list of
 * HomeworkdescriptionBean entries.
 */
package com.melrenex.teacher.pojo;

import java.io.Serializable;
import java.util.List;

public class ClassWorkPojo implements Serializable {
    /**
     * A fixed id keeps already serialized copies readable while fields stay compatible; changing
     * it makes them fail to load.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    /**
     * date : 2016-05-05
     */

    private String date;
    /**
     * Java serialization also writes these beans, so their types must be Serializable too or
     * writing throws NotSerializableException.
     */
    private HomeworkcontentBean homeworkcontent;
    private List<HomeworkdescriptionBean> homeworkdescription;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public HomeworkcontentBean getHomeworkcontent() {
        return homeworkcontent;
    }

    public void setHomeworkcontent(HomeworkcontentBean homeworkcontent) {
        this.homeworkcontent = homeworkcontent;
    }

    public List<HomeworkdescriptionBean> getHomeworkdescription() {
        return homeworkdescription;
    }

    public void setHomeworkdescription(List<HomeworkdescriptionBean> homeworkdescription) {
        this.homeworkdescription = homeworkdescription;
    }

}
