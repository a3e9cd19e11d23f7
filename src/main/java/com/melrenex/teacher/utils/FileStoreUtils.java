/*
 * Defines the app's folders on external storage and the names of the cache files kept in its DATA
 * folder. Objects are turned into JSON with the application's Gson and written or read by name
 * through SDCardUtil. User login data also goes through EncrypDecryUtils in both directions. Class
 * caches are chosen by a type code that getFileNameByType maps to a per-class file name. init must
 * run before the first save so that the DATA folder exists.
 */
package com.melrenex.teacher.utils;

import android.content.Context;
import android.os.Environment;

import com.melrenex.teacher.MainApplication;

import java.io.File;

public class FileStoreUtils {
    //App根目录
    public static final String BASE_APP_PATH = Environment.getExternalStorageDirectory() + File.separator + "LEBAO" + File.separator + "TEACHER" + File.separator;
    /**
     * CourseUtil builds its course paths under this folder.
     */
    public static final String BASE_HIDEFOLDER_PATH = BASE_APP_PATH + ".nomedia"+ File.separator; //App隐藏文件夹
    public static final String BASE_APP_USER_PATH = BASE_APP_PATH + "DATA" + File.separator; //App数据文件夹

    /**
     * Type codes accepted by saveClassDataToFile and getClassDataFromFile.
     */
    public static final int CACHE_TYPE_CLASS_TIMELINE = 1;
    public static final int CACHE_TYPE_TEACHER_TIMELINE = 2;
    public static final int CACHE_TYPE_CLASS_HOMEWORK = 3;
    public static final int CACHE_TYPE_CLASS_NOTICE = 4;

    /**
    * 检查本地是否有该目录 如果没有 则创建
    * @return void
    **/
    public static void init() {
        checkFolderExistOrCreate (BASE_APP_USER_PATH);
    }

    public static void checkFolderExistOrCreate (final String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
        } else {
            // Unlike CourseUtil, this uses mkdirs, so missing parent folders are created as well.
            file.mkdirs(); //建立文件夹
        }
    }


    public static String userDataFileName() {
        return "userdata";
    }
    public static String teacherClassFileName() {
        return "classes.txt";
    }
    public static String classTimeLineFileName(int classid) {
        // For example, class 7 gives "timeline_7.txt".
        return String.format("timeline_%1$d.txt", (classid));
    }
    public static String classTeacherTimeLineFileName(int classid) {
        // Also adds the logged-in user's id, so CommonData.mUserInfo must be set; class 7 and user
        // 12 give "timeline_7_12.txt".
        return String.format("timeline_%1$d_%2$d.txt", (classid), (CommonData.mUserInfo.id));
    }
    public static String classHomeWorkFileName(int classid) {
        return String.format("homework_%1$d.txt", (classid));
    }
    public static String classNoticeFileName(int classid) {
        return String.format("notice_%1$d.txt", (classid));
    }

    public static String objToString(Object obj) {
        return MainApplication.getGson().toJson(obj);
    }

    /**
     * 保存
     * @param mCtx
     * @param fileName
     * @param obj
     * @return void
     **/
    public static void saveObjToFile(Context mCtx, String fileName, Object obj) {
        SDCardUtil.put(mCtx, BASE_APP_USER_PATH, fileName, objToString(obj));
    }

    /**
     * 获取
     * @param mCtx
     * @param fileName
     * @return String
     **/
    public static String getStrFromFile(Context mCtx, String fileName) {
        return SDCardUtil.get(mCtx, BASE_APP_USER_PATH, fileName);
    }

    //保存用户登录信息
    public static void saveUserDataToFile(Context mCtx, Object obj) {
        // The JSON is encrypted before it is written, and getUserDataFromFile reverses this. The
        // file must therefore be written only through this method.
        SDCardUtil.put(mCtx, BASE_APP_USER_PATH, userDataFileName(), EncrypDecryUtils.encrypt(objToString(obj)));
    }

    //获取用户登录信息
    public static String getUserDataFromFile(Context mCtx) {
        return EncrypDecryUtils.decrypt(SDCardUtil.get(mCtx, BASE_APP_USER_PATH, userDataFileName()));
    }

    //保存班级时间轴
    public static void saveClassTimelineDataToFile(Context mCtx, Object obj, int classid, boolean ClassPicsData) {
        // true selects the shared class timeline file; false selects the per-teacher file that
        // includes the user id.
        saveClassDataToFile(mCtx, obj, classid, ClassPicsData ? CACHE_TYPE_CLASS_TIMELINE : CACHE_TYPE_TEACHER_TIMELINE);
    }

    //获取班级时间轴
    public static String getClassTimelineDataToFile(Context mCtx, int classid, boolean ClassPicsData) {
        return getClassDataFromFile(mCtx, classid, ClassPicsData ? CACHE_TYPE_CLASS_TIMELINE : CACHE_TYPE_TEACHER_TIMELINE);
    }

    private static String getFileNameByType(int type, int classid) {
        String fileName;
        switch (type) {
            case CACHE_TYPE_CLASS_TIMELINE:
                fileName = classTimeLineFileName(classid);
                break;
            case CACHE_TYPE_TEACHER_TIMELINE:
                fileName = classTeacherTimeLineFileName(classid);
                break;
            case CACHE_TYPE_CLASS_HOMEWORK:
                fileName = classHomeWorkFileName(classid);
                break;
            case CACHE_TYPE_CLASS_NOTICE:
                fileName = classNoticeFileName(classid);
                break;
            default:
                // Any unrecognised type falls through to this one name, so all such types share
                // the same file.
                fileName = "UNKNOWN";
                break;
        }
        return fileName;
    }

    //保存班级相关数据
    public static void saveClassDataToFile(Context mCtx, Object obj, int classid, int type) {
        SDCardUtil.put(mCtx, BASE_APP_USER_PATH, getFileNameByType(type, classid), objToString(obj));
    }

    //获取班级相关数据
    public static String getClassDataFromFile(Context mCtx, int classid, int type) {
        return SDCardUtil.get(mCtx, BASE_APP_USER_PATH, getFileNameByType(type, classid));
    }

    /**删除数据文件夹下面的所有文件数据**/
    public static void removeAllFile(){
        // Deletes only the direct entries of DATA. A subfolder that still has contents is not
        // removed, because File.delete does not delete a non-empty directory.
        File file = new File(BASE_APP_USER_PATH);
        File[] courseFiles = file.listFiles(); //打开数据文件夹
        // The listing is null when the folder is missing, and in that case there is nothing to
        // delete.
        if (courseFiles == null) return;

        for (File courseFile : courseFiles){
            courseFile.delete();
        }
    }

    /**删除摄像头拍照后生成的临时文件**/
    public static void removeShootCameraFile(){
        // Removes the temporary camera capture file supplied by CropAvatarUtil.
        File picFile = CropAvatarUtil.getTempCaptureFile();
        picFile.delete();
    }
}
