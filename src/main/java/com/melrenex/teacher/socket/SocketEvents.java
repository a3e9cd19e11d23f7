/*
 * Event types passed over the EventBus between the socket threads, the service and listeners, plus
 * the shared charset name. Outgoing text goes through sendMsgToBox as a SendMsgEvent, and the
 * service writes it to the socket. Incoming lines become the receive events built by
 * SocketProtocol.
 */
package com.melrenex.teacher.socket;

import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class SocketEvents {
    public static void sendMsgToBox(String strSend) {
        // Both the box connection flag and the socket flag must be set, otherwise the message is
        // dropped without notice. The service checks statusSocket once more before writing.
        if (BoxConnection.statusConnectedBox && BoxConnection.statusSocket) {
            EventBus.getDefault().post(new SendMsgEvent(strSend));
        }
    }

    public static class CreateSocekEvent {
    }

    /**
     * Posted by ConnectSocket right after it tries to connect; getResult is false when the socket
     * could not be created.
     */
    public static class CreateSocekResultEvent {
        private boolean status;

        public CreateSocekResultEvent(boolean suc) {
            this.status = suc;
        }

        public boolean getResult() {
            return status;
        }
    }

    public static class CloseSocektEvent {
    }

    public static class ReconnectSocekEvent {
    }

    public static class SendMsgEvent {
        private String strMsg;

        public SendMsgEvent(String str) {
            CommonUtil.trackLogDebug("SEND MSG = " + str);
            strMsg = str;
        }

        public String getMsg() {
            return strMsg;
        }
    }

    public static class ReceiveMsgEvent {
        private String strMsg;

        public ReceiveMsgEvent(String str) {
            CommonUtil.trackLogDebug("RECEIVE MSG = " + str);
            strMsg = str;
        }

        public String getMsg() {
            return strMsg;
        }
    }

    public static class RecvVideoProgressMsgEvent {
        private int videoProgress;
        private String videoTotalTime;
        private String videoCurPlayTime;

        public int getVideoProgress() {
            return videoProgress;
        }

        public String getVideoTotalTime() {
            return videoTotalTime;
        }

        public String getVideoCurPlayTime() {
            return videoCurPlayTime;
        }

        /**
         * Both arguments must be decimal numbers, since Long.parseLong throws
         * NumberFormatException for other text and parseReceiveMsg catches it. For a length of
         * 200000 and a position of 50000, the progress is 50000*100/200000 = 25. A length of 0
         * gives 0 instead of dividing by zero.
         */
        public RecvVideoProgressMsgEvent(String videoLen, String videoSeek) {
            long video = Long.parseLong(videoLen);
            long seek = Long.parseLong(videoSeek);
            videoProgress = video != 0 ? (int) (seek * 100 / video) : 0;
            videoTotalTime = StringUtil.stringFormatTime(video);
            videoCurPlayTime = StringUtil.stringFormatTime(seek);
        }
    }

    public static class CloseMsgEvent {
    }

    public static class RecvCloseMsgEvent {
    }

    public static class RecvCourseVersionEvent {
        private String versionCode;

        public RecvCourseVersionEvent(String version) {
            this.versionCode = version;
        }

        public String getVersion() {
            return versionCode;
        }
    }

    public static class GetBoxCourseEvent {
        private boolean courseResult;

        public GetBoxCourseEvent(boolean getCourseSuc) {
            courseResult = getCourseSuc;
        }

        public boolean getResult() {
            return courseResult;
        }
    }

    public static class RecvPlayDoneClassActivity {

    }

    /**
     * Charset ConnectSocket uses to decode and encode every line.
     */
    public static final String TYPE_SOCKET_MSG_CODE = "GBK";
}
