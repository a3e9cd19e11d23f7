/*
 * Downloads the course archive from the box over a plain java.net socket on COURSE_PORT and copies
 * the stream into CourseUtil.FILE_COURSEZIP_PATH until the box closes the connection. It does the
 * same job as CourseSocket, but with stream I/O and a larger buffer, and it posts the same
 * GetBoxCourseEvent with the result.
 */
package com.melrenex.teacher.socket;

import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import org.greenrobot.eventbus.EventBus;

public class CourseSocketRaw extends Thread {
    private Socket socket;
    private BufferedOutputStream fileOutputStream;
    private InputStream in;
    private int readLen = 0;
    private int sizeCourse = 0;

    public CourseSocketRaw() {
        CommonUtil.trackLogDebug("CourseSocket");
    }

    @Override
    public void run() {
        boolean getCourseSuc = false;
        try {
            socket = new Socket(BoxConnection.AP_IP, BoxConnection.COURSE_PORT);
            if (socket == null) {
                EventBus.getDefault().post(new SocketEvents.GetBoxCourseEvent(false));
                CommonUtil.trackLogDebug("create course socket fail");
                return;
            }
            // Asks for a 200 KB receive buffer, which the system may adjust.
            socket.setReceiveBufferSize(200 * 1024);
            in = socket.getInputStream();
            CommonUtil.trackLogDebug("SOCKET BASE_COURSEZIP_PATH = " + CourseUtil.FILE_COURSEZIP_PATH);
            File courseFile = new File(CourseUtil.FILE_COURSEZIP_PATH);
            if (!courseFile.exists()) {
                courseFile.createNewFile();
            }
            // Opening the stream truncates any older archive at this path.
            fileOutputStream = new BufferedOutputStream(new FileOutputStream(courseFile));

            byte[] buffer = new byte[200 * 1024];
            CommonUtil.trackLogDebug("COURSE START");
            // Each read fills between 1 byte and 200 KB, and only the first readLen bytes of the
            // buffer are valid. -1 marks that the box has sent everything.
            while ((readLen = in.read(buffer)) != -1) {
                sizeCourse += readLen;
                fileOutputStream.write(buffer, 0, readLen);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            in.close();
            socket.close();

            // Success is recorded only after the whole stream was written and flushed; an
            // exception before this point leaves it false.
            getCourseSuc = true;
            CommonUtil.trackLogDebug("COURSE FILE SIZE = " + sizeCourse);
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // The streams are closed here only when the socket was created, which covers a failure
            // after connecting.
            try {
                if (socket != null) {
                    socket.close();
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        EventBus.getDefault().post(new SocketEvents.GetBoxCourseEvent(getCourseSuc));
    }
}
