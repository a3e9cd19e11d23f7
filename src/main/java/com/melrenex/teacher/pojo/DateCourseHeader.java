/*
 * Realm-stored header of a DateCourse: a title and its content lines, each line wrapped in a
 * RealmString object inside a RealmList.
 */
package com.melrenex.teacher.pojo;

import io.realm.DateCourseHeaderRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class DateCourseHeader extends RealmObject implements DateCourseHeaderRealmProxyInterface {
    private String title;
    private RealmList<RealmString> content;

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Returns the stored list itself, so edits to it change this header's content.
     */
    public RealmList<RealmString> getContent() {
        return realmGet$content();
    }

    public void setContent(RealmList<RealmString> content) {
        realmSet$content(content);
    }

    /**
     * Only these accessors touch the fields; the getters and setters forward to them.
     */
    @Override
    public RealmList realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$content(RealmList content) {
        this.content = content;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
