/*
 * Opens one Realm database per process and answers day-course queries on it. The first
 * getInstance(Context) builds the configuration, makes it Realm's default and opens the shared
 * static client that every query uses. Dates are stored as year-month-day text and returned as
 * Joda DateTime values.
 */
package com.melrenex.teacher.db;

import android.content.Context;

import com.melrenex.teacher.pojo.DateCourse;
import com.melrenex.teacher.utils.SPUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DatabaseManager {
    private static Context ctx;
    private static DatabaseManager instance;
    private static RealmConfiguration realmConfig;
    private static Realm client;

    public static final int VERSION = 5;

    /**
     * Each construction rebuilds the static configuration and client, so a second instance
     * replaces the handle earlier callers saw.
     */
    public DatabaseManager(Context ctx){
        DatabaseManager.ctx = ctx;
        initRealm(ctx);
    }

    public static DatabaseManager getInstance(Context ctx) {
        if(instance == null) {
            instance = new DatabaseManager(ctx);
        }
        return instance;
    }

    /**
     * Returns null until getInstance(Context) or setInstance has run.
     */
    public static DatabaseManager getInstance() {
        return instance;
    }

    public static void setInstance(DatabaseManager _instance) {
        instance = _instance;
    }

    private void initRealm(Context ctx) {
        // When the stored schema differs from VERSION, Realm deletes the file instead of
        // migrating, losing all local course data.
        realmConfig = new RealmConfiguration.Builder(ctx)
                .schemaVersion(VERSION) //更新数据库就要+1
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfig);
        client = Realm.getInstance(realmConfig); // 创建数据库实例
    }

    public Realm getClient() {
        return client;
    }

    public boolean hasAnyRealmAccountOnDB() {
        return true;
    }

    public DateCourse getCourseAtDate(DateTime datetime, String type) {
        // Returns null when no course matches both the date and the type.
        return client.where(DateCourse.class).equalTo("date", datetime.toString("yyyy-MM-dd")).equalTo("boxClassType", type).findFirst();
    }

    public DateTime getStartDate() {
        // Requires at least one stored DateCourse; with none, the parse below receives null and
        // throws.
        DateCourse startDateCourse = client.where(DateCourse.class).findFirst();
        return getDateTimeFromCourseInfo(startDateCourse);
    }

    private DateTime getDateTimeFromCourseInfo(DateCourse courseInfo) {
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(courseInfo.getDate());
    }

    public DateTime getDateTimeFromString(boolean startDate) {
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(SPUtil.getInstance().getValue(startDate ? SPUtil.CURRICULUM_START : SPUtil.CURRICULUM_END, "2016-09-01"));
    }
}
