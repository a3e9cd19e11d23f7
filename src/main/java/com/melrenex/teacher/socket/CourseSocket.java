/*
 * Thread that downloads the course archive from the box over a blocking NIO channel on COURSE_PORT
 * and writes every byte to CourseUtil.FILE_COURSEZIP_PATH. The transfer counts as complete when
 * the box closes its side. The outcome is posted as a GetBoxCourseEvent once the channels are
 * closed.
 */
package com.melrenex.teacher.socket;

import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;

import org.greenrobot.eventbus.EventBus;

public class CourseSocket extends Thread {
    private SocketChannel socketChannel = null;
    private int readLen = 0;
    private int totalLen = 0;

    public CourseSocket() {
        CommonUtil.trackLogDebug("CourseSocket");
    }

    @Override
    public void run() {
        boolean getCourseSuc = false;
        FileChannel fChannel = null;
        try {
            socketChannel = SocketChannel.open();
            // A newly opened channel is in blocking mode, so connect returns only after the
            // connection is made, or else throws.
            boolean connResult = socketChannel.connect(new InetSocketAddress(BoxConnection.AP_IP, BoxConnection.COURSE_PORT));
            if (!connResult) {
                CommonUtil.trackLogDebug("create course socket channel fail");
                return;
            }

            ByteBuffer buffer = ByteBuffer.allocateDirect(20 * 1024);
            File courseFile = new File(CourseUtil.FILE_COURSEZIP_PATH);
            if (!courseFile.exists()) {
                courseFile.createNewFile();
            }

            // FileOutputStream truncates an existing file, so an older archive is replaced rather
            // than appended to.
            fChannel = new FileOutputStream(courseFile).getChannel();
            CommonUtil.trackLogDebug("read start");
            // read returns -1 only at end of stream. Each pass writes exactly the bytes just read,
            // so totalLen ends as the file size.
            while ((readLen = socketChannel.read(buffer)) != -1) {
                totalLen += readLen;
                buffer.flip();
                buffer.limit(readLen);
                fChannel.write(buffer);
                buffer.clear();
            }
            fChannel.close();
            getCourseSuc = true;
            CommonUtil.trackLogDebug("COURSE FILE SIZE = " + totalLen);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fChannel != null) {
                    fChannel.close();
                }
                if (socketChannel != null) {
                    socketChannel.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EventBus.getDefault().post(new SocketEvents.GetBoxCourseEvent(getCourseSuc));
    }
}
