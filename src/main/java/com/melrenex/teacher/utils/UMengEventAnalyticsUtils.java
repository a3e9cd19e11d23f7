/*
 * Reports teacher-app usage to the Umeng MobclickAgent analytics library through static methods,
 * each sending one named event, some with a string-to-string attribute map. Several methods read
 * static state in CommonData: the signed-in user, the current class with its box, and the
 * connect-box type. That state must be set before those methods are called. The helpers classType
 * and connBoxGroupEventType turn that state into event names, and dates come from a Joda-Time
 * DateTime taken at call time.
 */
package com.melrenex.teacher.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.joda.time.DateTime;

public class UMengEventAnalyticsUtils {

    // 邀请加入班级事件
    // inviteeType:被邀请人类型
    // channel:邀请渠道
    public static void ShareEvent(Context mCtx, int toType, int shareType) {
        // Attribute values must be strings, so each int is turned into text by concatenating it
        // with "".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("inviteeType", "" + toType);
        map.put("channel", "" + shareType);
        MobclickAgent.onEvent(mCtx, "Event_Invite_JoinClass", map);
    }

    // 登录事件
    public static void LoginEvent() {
        // Registers the signed-in user's id as the analytics account, so CommonData.mUserInfo must
        // already be set.
        MobclickAgent.onProfileSignIn("" + CommonData.mUserInfo.id);
    }

    // 布置作业事件
    public static void SendWorkEvent(Context mCtx) {
        MobclickAgent.onEvent(mCtx, "Event_Send_Homework");
    }

    // 发送照片事件
    public static void SendTimelineEvent(Context mCtx) {
        MobclickAgent.onEvent(mCtx, "Event_Send_Photo");
    }

    // 发送消息事件
    public static void SendNoticeEvent(Context mCtx) {
        MobclickAgent.onEvent(mCtx, "Event_Send_Message");
    }

    // 新增学生事件
    public static void TeacherAddStudentEvent(Context mCtx) {
        MobclickAgent.onEvent(mCtx, "Event_Add_Student");
    }

    // 参加培训事件
    // CourseName: 被看视频名称
    public static void TeacherTrainEvent(Context mCtx, String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("courseName", "" + name);
        MobclickAgent.onEvent(mCtx, "Event_AttendTraining", map);
    }

    // 上课事件, 日期 YYYY/MM/DD, 时间为小时
    // CourseName: 课程名称
    public static void TeacherClassEvent(Context mCtx, String className, long duration, int type) {
        // Local time now; "Date" becomes a four-digit year, month and day joined by slashes, and
        // "Time" holds only the hour of day, 0 to 23.
        DateTime dateStr = new DateTime();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("courseName", className);
        map.put("CourseType", "" + type);
        map.put("Duration", "" + duration);
        map.put("Date", dateStr.toString("yyyy/MM/dd"));
        map.put("Time", "" + dateStr.getHourOfDay());
        // The event name comes from classType, so the same lesson is counted under one of three
        // names depending on CONNECT_BOX_TYPE.
        MobclickAgent.onEvent(mCtx, classType(), map);
    }

    public static void TryConnectBoxEvent(Context mCtx) {
        MobclickAgent.onEvent(mCtx, "Event_ConnectBox_Total");
    }

    public static void ClassConnectedBoxEvent(Context mCtx) {
        DateTime dateStr = new DateTime();

        HashMap<String, String> map = new HashMap<String, String>();
        // Reads the current class and its box, so CommonData.mCurClass and its box_info must be
        // set before this is called.
        map.put("Mac", CommonData.mCurClass.box_info.mac);
        map.put("kindergartenID", "" + CommonData.mCurClass.school_id);
        map.put("kindergartenname", CommonData.mCurClass.school_name);
        map.put("BoxID", "" + CommonData.mCurClass.box_info.box_id);
        map.put("Date", dateStr.toString("yyyy/MM/dd"));
        map.put("Time", "" + dateStr.getHourOfDay());

        MobclickAgent.onEvent(mCtx, connBoxGroupEventType(), map);
    }

    public static String classType() {
        String eventType;
        // "1" gives Small and "2" gives Middle, compared ignoring case; any other value falls
        // through to Big.
        if (CommonData.CONNECT_BOX_TYPE.equalsIgnoreCase("1"))
            eventType = "Event_AttendClass_Small";
        else if (CommonData.CONNECT_BOX_TYPE.equalsIgnoreCase("2"))
            eventType = "Event_AttendClass_Middle";
        else
            eventType = "Event_AttendClass_Big";

        return eventType;
    }

    public static String connBoxGroupEventType() {
        // Integer division groups boxes by thousands: box_id 2345 gives 2 and the name
        // "Event_ConnectToBox_Group2", while ids 0 to 999 land in Group0.
        int groupId = CommonData.mCurClass.box_info.box_id / 1000;
        return "Event_ConnectToBox_Group" + groupId;
    }
}
