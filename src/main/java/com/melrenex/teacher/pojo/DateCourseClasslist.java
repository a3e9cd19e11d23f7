/*
 * Realm-stored class entry inside a DateCourse's classlist: name, notes, thumbnail, duration text,
 * an int class type and a note place string. Every public getter and setter forwards to its
 * realmGet$/realmSet$ accessor of DateCourseClasslistRealmProxyInterface, and only those accessors
 * read or write the fields.
 */
package com.melrenex.teacher.pojo;

import io.realm.DateCourseClasslistRealmProxyInterface;
import io.realm.RealmObject;

public class DateCourseClasslist extends RealmObject implements DateCourseClasslistRealmProxyInterface {
    private String className;
    private String classNotes;
    private String classThumb;
    /**
     * Duration is kept as text, so any arithmetic on it needs parsing first.
     */
    private String classduration;
    /**
     * Defaults to 0 until set.
     */
    private int classtype;
    private String notePlace;

    /**
     * None of the setters checks its input; null strings are stored as given.
     */
    public int getClasstype() {
        return realmGet$classtype();
    }

    public void setClasstype(int classtype) {
        realmSet$classtype(classtype);
    }

    public String getNotePlace() {
        return realmGet$notePlace();
    }

    public void setNotePlace(String notePlace) {
        realmSet$notePlace(notePlace);
    }

    public String getClassduration() {
        return realmGet$classduration();
    }

    public void setClassduration(String classduration) {
        realmSet$classduration(classduration);
    }

    public String getClassName() {
        return realmGet$className();
    }

    public void setClassName(String className) {
        realmSet$className(className);
    }

    public String getClassNotes() {
        return realmGet$classNotes();
    }

    public void setClassNotes(String classNotes) {
        realmSet$classNotes(classNotes);
    }

    public String getClassThumb() {
        return realmGet$classThumb();
    }

    public void setClassThumb(String classThumb) {
        realmSet$classThumb(classThumb);
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public String realmGet$classNotes() {
        return classNotes;
    }

    @Override
    public String realmGet$classThumb() {
        return classThumb;
    }

    @Override
    public String realmGet$classduration() {
        return classduration;
    }

    @Override
    public int realmGet$classtype() {
        return classtype;
    }

    @Override
    public String realmGet$notePlace() {
        return notePlace;
    }

    @Override
    public void realmSet$className(String className) {
        this.className = className;
    }

    @Override
    public void realmSet$classNotes(String classNotes) {
        this.classNotes = classNotes;
    }

    @Override
    public void realmSet$classThumb(String classThumb) {
        this.classThumb = classThumb;
    }

    @Override
    public void realmSet$classduration(String classduration) {
        this.classduration = classduration;
    }

    @Override
    public void realmSet$classtype(int classtype) {
        this.classtype = classtype;
    }

    @Override
    public void realmSet$notePlace(String notePlace) {
        this.notePlace = notePlace;
    }
}
