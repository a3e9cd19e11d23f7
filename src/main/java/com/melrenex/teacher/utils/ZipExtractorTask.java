/*
 * Unpacks the downloaded course zip at CourseUtil.FILE_COURSEZIP_PATH into a course directory on a
 * background thread and reports the outcome to a Handler. The constructor prepares the output
 * directory, and doInBackground runs UnzipUtils.unZip. On the UI thread, onPostExecute records the
 * box course version and deletes the zip only when extraction succeeded, then posts the result
 * code.
 */
package com.melrenex.teacher.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrenex.teacher.activity.PullCourseActivity;

import java.io.File;

public class ZipExtractorTask extends AsyncTask<Void, Integer, Integer> {
    private final String TAG = "ZipExtractorTask";

    private Handler mHandler;
    private String outDir;
    private String fileAbsolute;

    public ZipExtractorTask(String coursePath, Handler handler) {
        mHandler = handler;
        fileAbsolute = CourseUtil.FILE_COURSEZIP_PATH;
        outDir = coursePath;

        // If the directory cannot be created this is only logged; extraction is still attempted
        // later.
        File mOutput = new File(coursePath);
        if (!mOutput.exists()) {
            if (!mOutput.mkdirs()) {
                Log.e(TAG, "Failed to make directories:"
                        + mOutput.getAbsolutePath());
            }
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        CommonUtil.trackLogDebug("UNZIP START");
        boolean flag = UnzipUtils.unZip(fileAbsolute, outDir);
        // Turns the unzip's boolean into the message codes the handler expects.
        if (flag)
            return PullCourseActivity.MSG_RETRACTOR_SUC;

        return PullCourseActivity.MSG_RETRACTOR_FAIL;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result == PullCourseActivity.MSG_RETRACTOR_SUC) {
            // Stores the box course version under the connected access point's name, so a later
            // check can see which version is unpacked.
            SPUtil.getInstance().setValue(CourseUtil.getConnectedAPName(), CommonData.BOX_COURSE_VERSION);

            File zipFile = new File(fileAbsolute);
            zipFile.delete();
        }

        // The handler receives MSG_RETRACTOR_SUC or MSG_RETRACTOR_FAIL, 100 ms later.
        mHandler.sendEmptyMessageDelayed(result, 100);
        CommonUtil.trackLogDebug("UNZIP END");

        if (isCancelled()) {
        }
    }
}
