/*
 * Defines the text commands exchanged with the box and turns each received line into an EventBus
 * event. A line is a ':'-separated list: the first field names the message and is matched without
 * regard to case, and later fields carry its values. Unknown names post nothing, and so do
 * messages that need values but arrive with too few fields.
 */
package com.melrenex.teacher.socket;

import com.melrenex.teacher.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

public class SocketProtocol {
    /**
     * Separator for message fields, and also for the scanned connection string parsed in
     * BoxConnection.
     */
    public static final String SPLIT_STR = ":";
    public static final String VIDEO_SPLIT_STR = "***";
    public static final String STATUS_CLASS = "STATUS_CLASS";
    public static final String STATUS_CLASS_PLAY = "STATUS_CLASS_PLAY";
    public static final String STATUS_CLASS_CLOSE = "STATUS_CLASS_CLOSE";
    public static final String STATUS_CLASS_PAUSE = "STATUS_CLASS_PAUSE";
    public static final String STATUS_CLASS_REWIND = "STATUS_CLASS_REWIND";
    public static final String STATUS_CLASS_FASTFORWARD = "STATUS_CLASS_FASTFORWARD";
    public static final String STATUS_CLASS_VIDEO_PROGRESS = "STATUS_CLASS_VIDEO_PROGRESS";
    public static final String STATUS_CLASS_PRE_VIDEO = "STATUS_CLASS_PRE_VIDEO";
    public static final String STATUS_CLASS_NEXT_VIDEO = "STATUS_CLASS_NEXT_VIDEO";
    public static final String STATUS_CLASS_DIM_SCREEN = "STATUS_CLASS_DIM_SCREEN";
    public static final String STATUS_CLASS_PLAY_FINISH = "STATUS_CLASS_PLAY_FINISH";
    public static final String STATUS_CLASS_START_PLAY = "STATUS_CLASS_START_PLAY";

    public static final String CONTROL = "CONTROL";
    public static final String CONTROL_VOLUMN_UP = "CONTROL_VOLUMN_UP";
    public static final String CONTROL_VOLUMN_DOWN = "CONTROL_VOLUMN_DOWN";
    public static final String CONTROL_LEFT = "CONTROL_LEFT";
    public static final String CONTROL_RIGHT = "CONTROL_RIGHT";
    public static final String CONTROL_CENTER = "CONTROL_CENTER";
    public static final String CONTROL_MENU = "CONTROL_MENU";
    public static final String CONTROL_BACK = "CONTROL_BACK";
    public static final String CONTROL_MAINPAGE = "CONTROL_MAINPAGE";
    public static final String CONTROL_TOP = "CONTROL_TOP";
    public static final String CONTROL_BOTTOM = "CONTROL_BOTTOM";

    public static final String COURSE_VERSION = "COURSE_VERSION";
    public static final String SOCKET_GET_MAC = "SOCKET_GET_MAC";
    /**
     * The app sends this as SOCKET_CLOSE plus its IP before closing. When received, it becomes a
     * RecvCloseMsgEvent that makes the service close the socket and stop.
     */
    public static final String SOCKET_CLOSE = "SOCKET_CLOSE";

    public static void parseReceiveMsg(String revMsg) {
        CommonUtil.trackLogDebug("RECR MSG:" + revMsg);
        // ConnectSocket appends a newline to each line, and it is removed here so that the last
        // field compares and parses cleanly.
        revMsg = revMsg.replace("\n", "");

        Object event = null;
        if (revMsg != null) {
            String[] revStrs = revMsg.split(SPLIT_STR);
            // split drops trailing empty fields, so a line made only of separators, such as ":::",
            // gives an empty array and is ignored.
            if (revStrs.length == 0) {
                return;
            }

            if (STATUS_CLASS_PLAY.equalsIgnoreCase(revStrs[0])) {
                // no event for this message
            } else if (COURSE_VERSION.equalsIgnoreCase(revStrs[0])) {
                if (revStrs.length > 1) {
                    // For example, "COURSE_VERSION:12" posts a RecvCourseVersionEvent whose
                    // version is "12".
                    event = new SocketEvents.RecvCourseVersionEvent(revStrs[1]);
                }
            } else if (STATUS_CLASS_CLOSE.equalsIgnoreCase(revStrs[0])) {
                // no event for this message
            } else if (STATUS_CLASS_VIDEO_PROGRESS.equalsIgnoreCase(revStrs[0])) {
                if (revStrs.length > 2) {
                    try {
                        // For "STATUS_CLASS_VIDEO_PROGRESS:200000:50000", the first number is the
                        // length and the second the position, giving 25 percent. A non-numeric
                        // field is logged and no event is posted.
                        event = new SocketEvents.RecvVideoProgressMsgEvent(revStrs[1], revStrs[2]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if (SOCKET_GET_MAC.equalsIgnoreCase(revStrs[0])) {
                if (revStrs.length > 1) {
                    // The address is only logged; no event follows.
                    CommonUtil.trackLogDebug("MAC ADDRESS = " + revStrs[1]);
                }
            } else if (SOCKET_CLOSE.equalsIgnoreCase(revStrs[0])) {
                event = new SocketEvents.RecvCloseMsgEvent();
            } else if (STATUS_CLASS_PLAY_FINISH.equalsIgnoreCase(revStrs[0])){
                event = new SocketEvents.RecvPlayDoneClassActivity();
            }
        }

        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }
}
