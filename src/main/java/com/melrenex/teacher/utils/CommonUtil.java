/*
 * Static helpers shared across the app with no state beyond the log tag and the phone pattern;
 * most reach the application through MainApplication.getInstance, so they need it created first.
 * The URL helpers all build on RetrofitConfig.getBaseUrl and follow whatever address it picks. A
 * server reply counts as good only when it is present with code 200.
 */
package com.melrenex.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.RetrofitConfig;

import java.io.File;
import java.util.regex.Pattern;

/**
 * App-wide helpers: toasts, logging, dialogs, input checks and the server's web and photo URLs.
 */
public class CommonUtil {
    private static final String TAG = "LEBAO";
    /**
     * Eleven digits starting with 1 and a second digit from 3 to 9: 13812345678 matches,
     * 12812345678 does not.
     */
    private static final Pattern MOBILE_NO = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Drops emoji (surrogate pairs and the symbol blocks) from typed text.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // A character outside the Basic Multilingual Plane arrives as two surrogate chars,
                // both dropped; OTHER_SYMBOL catches many single-char emoji but also other symbols
                // such as ©.
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) kept.append(c);
            }
            // Returning null tells the framework to keep the input as typed; a shorter string
            // replaces it, so typing "a😀" keeps just "a".
            return kept.length() == end - start ? null : kept.toString();
        }
    };

    public static void showToast(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(MainApplication.getInstance().getString(resId));
    }

    public static void trackLogDebug(String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log.d.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void trackLogDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static boolean isNullOrEmpty(String str) {
        // Strings of spaces only count as empty, so "  " gives true.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE_NO.matcher(mobile).matches();
    }

    public static String getEditTextStr(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, such as the package not being found, yields an empty string instead of
            // an exception.
            return "";
        }
    }

    public static String getVersionName() {
        return MainApplication.APP_VERSION_NAME;
    }

    public static boolean bHasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Needs an active network that is connected, not just connecting; no active network gives
        // false.
        return info != null && info.isConnected();
    }

    public static boolean checkRspResult(RspData rsp) {
        return rsp != null && rsp.code == 200;
    }

    public static int getRspCode(RspData rsp) {
        // -1 stands for a missing reply.
        return rsp == null ? -1 : rsp.code;
    }

    /**
     * A class without a bound box: no box info, or a box without a MAC.
     */
    public static boolean unbindBoxToClass(KinderClass kinderClass) {
        // kinderClass itself must not be null; only its box info and MAC are checked.
        return kinderClass.box_info == null || TextUtils.isEmpty(kinderClass.box_info.mac);
    }

    /**
     * Photo paths the server returns are relative to its address; full URLs stay as they are.
     */
    public static String getPhotoUrl(String photo) {
        // Anything starting with http, https included, passes through; "img/a.jpg" becomes the
        // base URL followed by "img/a.jpg", with nothing added between them.
        if (photo == null || photo.startsWith("http")) return photo;
        return RetrofitConfig.getBaseUrl() + photo;
    }

    public static String getUploadQiniuUrl(String key) {
        return RetrofitConfig.getBaseUrl() + key;
    }

    public static String getTermsUrl() {
        return RetrofitConfig.getBaseUrl() + "terms.html";
    }

    public static String getTeacherTrainUrl() {
        return RetrofitConfig.getBaseUrl() + "train.html";
    }

    /**
     * type 0 invites a teacher, 1 a parent.
     */
    public static String shareUrl(int type) {
        return RetrofitConfig.getBaseUrl() + "download.html";
    }

    public static String shareTitle(int type) {
        // type indexes the string array directly, so it must be within the array's length or an
        // ArrayIndexOutOfBoundsException follows; shareContent has the same rule.
        return MainApplication.getInstance().getResources().getStringArray(R.array.arrays_share_title)[type];
    }

    public static String shareContent(int type) {
        return MainApplication.getInstance().getResources().getStringArray(R.array.arrays_share_content)[type];
    }

    public static Uri getOutputMediaFileUri() {
        // The DCIM folder is created if missing and the name carries the current milliseconds, so
        // each shot gets a new name; the file itself is not created here.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5 instead of 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getActivityContentWidth(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame leaves out the status bar and a shown keyboard; when it comes back
        // empty the full screen width is used, and the height below works the same way.
        return rect.width() > 0 ? rect.width() : activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getActivityContentHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height() > 0 ? rect.height() : activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideIMM(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static ProgressDialog newProgressDlg(Context context) {
        ProgressDialog dlg = new ProgressDialog(context);
        // Touching outside does not close it; dismissProgressDlg is the way to take it down.
        dlg.setCanceledOnTouchOutside(false);
        return dlg;
    }

    public static void dismissProgressDlg(ProgressDialog dlg) {
        // Does nothing for null or a dialog not showing, so it can be called from any teardown
        // path; dismissPopWin works the same way.
        if (dlg != null && dlg.isShowing()) dlg.dismiss();
    }

    public static void dismissPopWin(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    public static Dialog createCustomDlg(Activity activity, View view) {
        Dialog dlg = new Dialog(activity);
        // Android requires the title feature to be requested before setContentView, so this order
        // cannot be swapped.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(view);
        return dlg;
    }

    /**
     * Dialogs take 80 % of the screen's width.
     */
    public static void setDlgParams(Activity activity, Dialog dlg) {
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        // Example: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px.
        params.width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        dlg.getWindow().setAttributes(params);
    }
}
