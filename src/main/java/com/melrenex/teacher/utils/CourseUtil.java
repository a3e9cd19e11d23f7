/*
 * Builds and maintains the on-disk cache of course packages, one folder per box access point,
 * under the hidden app folder. All mutable path fields form one chain derived from
 * BASE_COURSE_AP_PATH. They start from BoxConnection.AP_SSID, and setDefaultFolder rebuilds the
 * chain from the current class's AP name, so call it after the current class changes and before
 * using any path getter or check. detectCourseExist and detectClassNotes create missing folders
 * level by level and decide whether a usable cache exists. DeleteFile does the recursive removal
 * used by the version check and by the cleanup of folders for classes that are no longer
 * connected.
 */
package com.melrenex.teacher.utils;

import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.socket.BoxConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseUtil {

    public static final String NO_COURSE_FILE_MD5 = "NONE";

    /**
     * Fixed root shared by every AP; the fields below are not final because setDefaultFolder
     * rewrites them.
     */
    public static final String BASE_COURSE_PATH = FileStoreUtils.BASE_HIDEFOLDER_PATH + "Course" +File.separator;
    /**
     * Every path field below is built from this one, so all of them must be rebuilt together when
     * it changes.
     */
    public static String BASE_COURSE_AP_PATH = BASE_COURSE_PATH + BoxConnection.AP_SSID +File.separator;
    public static String FILE_COURSEZIP_PATH = BASE_COURSE_AP_PATH + "lebao_course.zip"; //课程包ZIP路径
    public static String BASE_COURSE_AP_FOLDER_PATH = BASE_COURSE_AP_PATH + "lebao_course" + File.separator; //课程文件夹
    public static String FILE_AP_COURSE_JSON_PATH = BASE_COURSE_AP_FOLDER_PATH + "course.json"; //课程包 信息 包含资源当前位置
    public static String FILE_AP_MATTER_JSON_PATH = BASE_COURSE_AP_FOLDER_PATH + "matters.json"; //课程 信息 包含资源当前位置

    public static String FOLDER_COURSE_AP_THUMB_PATH = BASE_COURSE_AP_FOLDER_PATH + "pic"+ File.separator; //素材缩略图文件夹
    public static String FOLDER_COURSE_AP_NOTE_PATH = BASE_COURSE_AP_FOLDER_PATH + "json"+ File.separator; //素材JSON数据文件夹

    // 获取Course中素材缩略图的位置
    public static String getThumbPath(String thumbName) {
        // The name is given without its extension, for example getThumbPath("a1") gives
        // .../lebao_course/pic/a1.jpg.
        return FOLDER_COURSE_AP_THUMB_PATH + thumbName + ".jpg";
    }

    // 获取Course中素材备注的位置
    public static String getClassNote(String notePath) {
        // The note path is appended unchanged, so the caller supplies any extension; getCourseNote
        // adds ".txt" itself.
        return FOLDER_COURSE_AP_NOTE_PATH + notePath;
    }

    // 获取Course中素材备注的位置
    public static String getCourseNote(String courseNoteName) {
        return FOLDER_COURSE_AP_NOTE_PATH + courseNoteName + ".txt";
    }

    //注意，当链接班级更换成之前班级时，路径需要重新更新
    public static void setDefaultFolder() {
        // Needs CommonData.mCurClass and its box_info to be set. The lines must run in this order
        // because each one reads the field set just before it.
        BASE_COURSE_AP_PATH = BASE_COURSE_PATH + CommonData.mCurClass.box_info.ap_name +File.separator;
        FILE_COURSEZIP_PATH = BASE_COURSE_AP_PATH + "lebao_course.zip"; //课程包ZIP路径
        BASE_COURSE_AP_FOLDER_PATH = BASE_COURSE_AP_PATH + "lebao_course" + File.separator; //课程文件夹
        FILE_AP_COURSE_JSON_PATH = BASE_COURSE_AP_FOLDER_PATH + "course.json"; //课程包 信息 包含资源当前位置
        FILE_AP_MATTER_JSON_PATH = BASE_COURSE_AP_FOLDER_PATH + "matters.json"; //课程 信息 包含资源当前位置

        FOLDER_COURSE_AP_THUMB_PATH = BASE_COURSE_AP_FOLDER_PATH + "pic"+ File.separator; //素材缩略图文件夹
        FOLDER_COURSE_AP_NOTE_PATH = BASE_COURSE_AP_FOLDER_PATH + "json"+ File.separator; //素材JSON数据文件夹
    }

    public static boolean checkFolderExist (final String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * File.mkdir creates only the last level, so the parent must already exist; callers therefore
     * create the levels from the root outward.
     */
    public static void checkFolderExistOrCreate (final String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
        } else {
            file.mkdir(); //建立文件夹
        }
    }


    /**
     * Returns true only when the AP folder has entries, the course folder has entries, and the
     * version stored under the AP name equals boxVersion ignoring case. A missing folder is
     * created and the result stays false. For example, stored "V2" with box "v2" gives true; a
     * stored value that is absent (default "") with box "2.0" deletes the course folder and gives
     * false.
     */
    public static boolean detectCourseExist(String boxVersion) {
        boolean result = false;
        // Created in this order because each mkdir needs its parent to exist first.
        checkFolderExistOrCreate(FileStoreUtils.BASE_APP_PATH);
        checkFolderExistOrCreate(FileStoreUtils.BASE_HIDEFOLDER_PATH);
        checkFolderExistOrCreate(BASE_COURSE_PATH);
        File file = new File(BASE_COURSE_AP_PATH);
        if (file.exists()) {
            File[] contentFiles = file.listFiles(); //打开当前文件夹
            // An AP folder that exists but is empty returns at once, without creating the course
            // folder.
            if (contentFiles.length == 0) {
                return false;
            } else {
                File course_folder = new File(BASE_COURSE_AP_FOLDER_PATH);
                if (course_folder.exists()) {
                    File[] courseFiles = course_folder.listFiles(); //打开课程文件夹
                    if (courseFiles.length != 0) {
                        //本地缓存的课程版本与盒子版本不一致时，删除缓存重新下载
                        String spVersion = SPUtil.getInstance().getValue(getConnectedAPName(), "");
                        if (spVersion.equalsIgnoreCase(boxVersion))
                            result = true;
                        else {
                            //删除本地缓存
                            DeleteFile(new File(BASE_COURSE_AP_FOLDER_PATH), true);
                            result = false;
                        }
                    }
                } else {
                    course_folder.mkdir(); //建立文件夹
                }
            }
        } else {
             file.mkdir(); //建立文件夹
        }
        return result;
    }

    /**
     * Follows the same folder walk as detectCourseExist but skips the version check: it is true as
     * soon as the course folder has any entry.
     */
    public static boolean detectClassNotes() {
        boolean result = false;
        checkFolderExistOrCreate(FileStoreUtils.BASE_APP_PATH);
        checkFolderExistOrCreate(FileStoreUtils.BASE_HIDEFOLDER_PATH);
        checkFolderExistOrCreate(BASE_COURSE_PATH);
        File file = new File(BASE_COURSE_AP_PATH);
        if (file.exists()) {
            File[] contentFiles = file.listFiles(); //打开当前文件夹
            if (contentFiles.length == 0) {
                return false;
            } else {
                File course_folder = new File(BASE_COURSE_AP_FOLDER_PATH);
                if (course_folder.exists()) {
                    File[] courseFiles = course_folder.listFiles(); //打开课程文件夹
                    if (courseFiles.length > 0)
                        result = true;

                } else {
                    course_folder.mkdir(); //建立文件夹
                }
            }
        } else {
            file.mkdir(); //建立文件夹
        }
        return result;
    }


    /**
     * Shows the missing-note toast itself, so callers only need to act on the returned false.
     */
    public static boolean checkClassNoteExist(String notePath) {
        File note_file = new File(getClassNote(notePath));
        if (note_file.exists())
            return true;
        else {
            CommonUtil.showToast(R.string.str_error_note_miss);
            return false;
        }
    }


    public static boolean checkCourseNoteExist(String notePath) {
        File note_file = new File(getCourseNote(notePath));
        if (note_file.exists())
            return true;
        else {
            CommonUtil.showToast(R.string.str_error_note_miss);
            return false;
        }
    }

    /**
     * 删除指定文件，或目录下的文件及目录
     * @param file 要删除的文件或目录
     * @param deleteMyself 是否同时删除目录本身
     */
    public static void DeleteFile(File file, boolean deleteMyself) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File[] childFile = file.listFiles(); // 声明目录下所有的文件 files[];
                // A null listing is handled the same as an empty folder.
                if (childFile == null || childFile.length == 0) { // 如果目录下没有文件
                    if (deleteMyself) file.delete(); // 删除自己
                } else {
                    for (File childF: childFile) { // 遍历目录下所有的文件
                        DeleteFile(childF, true); // 把每个文件用这个方法进行迭代
                    }
                    // The folder is deleted only after its children, because File.delete does not
                    // remove a directory that still has entries.
                    if (deleteMyself) file.delete(); // 删除自己
                }
            }
        }
    }

    /**
     * 获取当前连接的AP名称
     * @return
     */
    public static String getConnectedAPName() {
        // This is the same value setDefaultFolder uses, so the folder name and the version key
        // stay in step.
        return CommonData.mCurClass.box_info.ap_name;
    }

    /**
     * 获取当前连接的AP类型 固定返回1
     * @return
     */
    public static String getConnectedAPType() {
        return "1";
    }

    /**
     * 删除已经不连接的班级的课件
     */
    public static void deleteDisconnectClassCourse(List<KinderClass> classInfo) {
        if (classInfo.size() == 0) return;
        File ap_folder = new File(BASE_COURSE_PATH);
        if (ap_folder.exists()) {
            File[] listAPFolder = ap_folder.listFiles(); //打开当前文件夹
            if (listAPFolder.length != 0) {
                ArrayList<String> delFolderName = new ArrayList<>();
                for(File folderFile : listAPFolder) {
                    if (folderFile.isDirectory()) {
                        String folderName = folderFile.getName();
                        // Each folder is first marked for deletion and is unmarked below when any
                        // class matches it.
                        delFolderName.add(folderFile.getAbsolutePath());
                        CommonUtil.trackLogDebug("FOLDER NAME = " + folderName);
                        for(KinderClass tempClass : classInfo) {
                            // A class without box_info can never keep a folder.
                            if (tempClass.box_info != null && folderName.equalsIgnoreCase(tempClass.box_info.ap_name)) {
                                delFolderName.remove(folderFile.getAbsolutePath());
                            }
                        }
                    }
                }
                if (delFolderName.size() != 0) {
                    for (String folderPath : delFolderName) {
                        //删除文件
                        DeleteFile(new File(folderPath), true);
                    }
                }
            }
        }

    }

    /**
     * Removes the given path together with everything below it.
     */
    public static void delFolder(String folderName) {
        //删除文件
        DeleteFile(new File(folderName), true);
    }
}
