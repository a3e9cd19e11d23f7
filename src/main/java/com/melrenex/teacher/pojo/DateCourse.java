/*
 * Realm-stored course for one date and one box class type, found by DatabaseManager through exact
 * matches on the date text and boxClassType. It links to two lists of other Realm objects,
 * curriculum headers and class entries. Each public getter and setter goes through its
 * realmGet$/realmSet$ accessor of DateCourseRealmProxyInterface, and only those accessors touch
 * the fields.
 */
package com.melrenex.teacher.pojo;

import io.realm.DateCourseRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class DateCourse extends RealmObject implements DateCourseRealmProxyInterface {
    private String boxClassType;
    /**
     * Must stay in yyyy-MM-dd form: DatabaseManager queries it by string equality and parses it
     * with that pattern, so any other format misses lookups and fails to parse.
     */
    private String date;
    private int dateRangeType;// 1:创建时对应的周次 2:当周课程 3:下周课程

    public int getDateRangeType() {
        return realmGet$dateRangeType();
    }

    public void setDateRangeType(int dateRangeType) {
        realmSet$dateRangeType(dateRangeType);
    }

    public String getBoxClassType() {
        return realmGet$boxClassType();
    }

    public void setBoxClassType(String classType) {
        realmSet$boxClassType(classType);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    /**
     * Elements of both lists are Realm objects themselves; the getters return the stored lists, so
     * changes to them change this course.
     */
    private RealmList<DateCourseHeader> curriculumheader;
    
    private RealmList<DateCourseClasslist> classlist;

    public RealmList<DateCourseHeader> getCurriculumheader() {
        return realmGet$curriculumheader();
    }

    public void setCurriculumheader(RealmList<DateCourseHeader> curriculumheader) {
        realmSet$curriculumheader(curriculumheader);
    }

    public RealmList<DateCourseClasslist> getClasslist() {
        return realmGet$classlist();
    }

    public void setClasslist(RealmList<DateCourseClasslist> classlist) {
        realmSet$classlist(classlist);
    }

    @Override
    public String realmGet$boxClassType() {
        return boxClassType;
    }

    @Override
    public RealmList realmGet$classlist() {
        return classlist;
    }

    @Override
    public RealmList realmGet$curriculumheader() {
        return curriculumheader;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$dateRangeType() {
        return dateRangeType;
    }

    @Override
    public void realmSet$boxClassType(String boxClassType) {
        this.boxClassType = boxClassType;
    }

    @Override
    public void realmSet$classlist(RealmList classlist) {
        this.classlist = classlist;
    }

    @Override
    public void realmSet$curriculumheader(RealmList curriculumheader) {
        this.curriculumheader = curriculumheader;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$dateRangeType(int dateRangeType) {
        this.dateRangeType = dateRangeType;
    }
}
