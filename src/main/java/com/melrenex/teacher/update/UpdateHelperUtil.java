/*
 * Runs the in-app update flow for SplashActivity. showUpdateDlg stores the activity and the server
 * result, and a confirm goes through doDownloadAPK, which asks first only for an optional update
 * on a mobile network; dlAPK then starts AsyncDownLoad. The background task saves the APK under a
 * folder on external storage, reports start and progress through handler codes 1 and 2, and checks
 * the file's package name and signatures. On success, code 3 either launches the system installer
 * and finishes the activity, or posts a notification. Declining or failing ends the flow by
 * posting FinishUpdateEvent on EventBus.
 */
package com.melrenex.teacher.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.activity.SplashActivity;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.NetworkUtils;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.CircleUpdateView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class UpdateHelperUtil {

    /**
     * Root of external storage; downloads go into a subfolder of it, so every path stored under
     * APK_PATH starts here.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getPath();// SD卡根目录路径

    private static UpdateHelperUtil instance;

    /**
     * Set only by showUpdateDlg; getStr, the dialogs, the handler and the signature check all read
     * it, so showUpdateDlg must run before any other step.
     */
    private static SplashActivity updateActivity;

    /**
     * Server reply for the current update; is_update 0 marks it optional, and url is what
     * AsyncDownLoad fetches.
     */
    private UpdateResult updateRsp;

    /**
     * Read only by handler code 3: true launches the installer at once, false posts a notification
     * instead.
     */
    private boolean isAutoInstall = true;
    /**
     * Filled by showUpdatingDlg; setDLProgress writes into these two views, so it works only after
     * that dialog has been built.
     */
    private CircleUpdateView view_circle;
    private TextView tv_update_progress;
    /**
     * Kept so a failed download can close the progress dialog; it stays null if no download
     * reached code 1.
     */
    private Dialog updatingDlg;

    // APP_NAME - APP名字, APK_PATH - APK路径
    private HashMap<String, String> cache = new HashMap<>();

    /**
     * Created lazily by code 3 when not auto-installing; installApk cancels notification 4 only if
     * this exists.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder ntfBuilder;

    /**
     * Bound to the looper of the thread that creates the singleton. AsyncDownLoad posts code 1
     * (download started), 2 (percentage in arg1) and 3 (file saved and verified) here, so the
     * dialogs are touched on that thread and not in the background.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: // 开始下载apk文件
                    showUpdatingDlg();
                    break;
                case 2://下载进度
                    setDLProgress(msg.arg1);
                    break;
                case 3://下载完成，自动安装或通知
                    if (isAutoInstall) {
                        installAPK();
                    }else{
                        if (ntfBuilder == null) {
                            ntfBuilder = new NotificationCompat.Builder(updateActivity);
                        }
                        ntfBuilder.setSmallIcon(updateActivity.getApplicationInfo().icon)
                                .setContentTitle(cache.get("APP_NAME"))
                                .setContentText(getStr(R.string.str_update_dl_finish_install))
                                .setTicker(getStr(R.string.str_update_finish))
                                .setAutoCancel(true);

                        // Tapping the notification opens the package installer on the saved APK,
                        // the same file: URI that installAPK uses.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(
                                Uri.parse("file://" + cache.get("APK_PATH")),
                                "application/vnd.android.package-archive");
                        PendingIntent pi = PendingIntent.getActivity(updateActivity, 0, intent, 0);
                        ntfBuilder.setContentIntent(pi);

                        if (notificationManager == null) {
                            notificationManager = (NotificationManager) updateActivity
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                        }

                        // installApk cancels this same id once installation has been launched.
                        notificationManager.notify(4, ntfBuilder.build());//版本更新提示编号为4
                    }
                    break;
            }
        }
    };

    /**
     * Lazily creates the one shared instance; the first call also fixes the looper that handler
     * uses.
     */
    public static UpdateHelperUtil getInstance() {
        if (instance == null) {
            instance = new UpdateHelperUtil();
        }

        return instance;
    }

    /**
     * 提示当前是否为移动网络
     */
    private void showNetDialog() {
        AlertDialog.Builder netBuilder = new AlertDialog.Builder(updateActivity);
        netBuilder.setTitle(getStr(R.string.str_update_hint));
        netBuilder.setMessage(getStr(R.string.str_update_2G));
        netBuilder.setNegativeButton(getStr(R.string.str_update_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Declining here ends the update: the event carries true for an optional
                        // update and false for a forced one, the same mapping onPostExecute uses
                        // on failure.
                        if(updateRsp.is_update == 0){
                            EventBus.getDefault().post(new Events.FinishUpdateEvent(true));
                        } else {//强制更新
                            EventBus.getDefault().post(new Events.FinishUpdateEvent(false));
                        }

                    }
                }
        );

        netBuilder.setPositiveButton(getStr(R.string.str_update_resume),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Continuing on mobile data starts the same download as any other network
                        // would.
                        dlAPK();
                        dialogInterface.dismiss();
                    }
                }
        );

        final AlertDialog netDialog = netBuilder.create();
        // Outside touches do not close the prompt, so the user has to pick one of the two buttons.
        netDialog.setCanceledOnTouchOutside(false);
        netDialog.show();
    }

    /**
     * 弹出提示升级的对话框
     *
     * @param mAct SplashActivity
     * @param result 更新内容
     */
    public void showUpdateDlg(SplashActivity mAct, UpdateResult result) {
        // These two assignments feed every later step; a second call replaces them for the next
        // download.
        updateActivity = mAct;
        updateRsp = result;

        View view = mAct.getLayoutInflater().inflate(R.layout.dlg_update, null);
        final Dialog dlg = CommonUtil.createCustomDlg(mAct, view);

        ImageView img_update_cancel = (ImageView) view.findViewById(R.id.img_update_cancel);
        img_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Skipping posts FinishUpdateEvent(true), the same value a declined optional
                // update sends.
                EventBus.getDefault().post(new Events.FinishUpdateEvent(true));
            }
        });

        ImageView img_update_ok = (ImageView) view.findViewById(R.id.img_update_ok);
        img_update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                doDownloadAPK();
            }
        });

        ImageView img_update_must = (ImageView) view.findViewById(R.id.img_update_must);
        img_update_must.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // The forced-update button takes the same path; doDownloadAPK then skips the
                // mobile-data prompt because is_update is non-zero.
                doDownloadAPK();
            }
        });

        TextView tv_version = (TextView) view.findViewById(R.id.tv_version);
        tv_version.setText(" v" + result.version);

        TextView tv_update_log = (TextView) view.findViewById(R.id.tv_update_log);
        tv_update_log.setText(result.describe);

        // Exactly one of the two button groups shows: the optional group when is_update is 0, the
        // forced group otherwise.
        view.findViewById(R.id.layout_update_option).setVisibility(result.is_update == 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.layout_update_must).setVisibility(result.is_update != 0 ? View.VISIBLE : View.GONE);

        // The back key cannot close it, so the flow continues only through one of the buttons.
        dlg.setCancelable(false);
        dlg.show();
        CommonUtil.setDlgParams(mAct, dlg);
    }

    private void doDownloadAPK() {
        // Example: is_update 0 on mobile data shows the prompt; is_update 1 on mobile data, or any
        // update on another network, downloads at once.
        if (updateRsp.is_update == 0 && NetworkUtils.isMobileNetwork(updateActivity)) { // 选择更新，且为移动网络
            showNetDialog();
        } else {
            dlAPK();
        }
    }

    /**
     * 下载APK文件至本地并安装
     */
    private void dlAPK() {
        // A new task is made on each call, since an AsyncTask instance can be executed only once.
        AsyncDownLoad asyncDownLoad = new AsyncDownLoad();
        asyncDownLoad.execute(updateRsp.url);
    }

    /**
     * 安装从服务器下载的.apk文件
     */
    private void installAPK() {
        // Reads the path AsyncDownLoad stored, so this must follow a successful download.
        installApk(Uri.parse("file://" + cache.get("APK_PATH")));
    }


    /**
     * 下载 保存 安装应用
     */
    private class AsyncDownLoad extends AsyncTask<String, Integer, Boolean> {

        /**
         * Returns true only when an APK with this app's package name and signatures is on disk. A
         * non-200 response, any exception or a signature mismatch gives false. The UI is reached
         * only through handler messages and onPostExecute.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // Any status other than 200 counts as failure and ends the task with false.
                if (conn.getResponseCode() == 200) {
                    InputStream inputStream = conn.getInputStream();
                    // 获取文件大小
                    long total = conn.getContentLength();
                    // The name comes from the URL's hash, so the same URL maps to the same file
                    // and a later run can find an earlier download.
                    String apkName = "LEBAO" + params[0].hashCode() + ".apk";

                    // Both keys are written before any early return, so installAPK and the
                    // notification see this file's path even when a saved copy is reused.
                    cache.put("APP_NAME", "LEBAO");
                    cache.put("APK_PATH", PATH + File.separator + "LEBAO" + File.separator + apkName);

                    File savePath = new File(PATH + File.separator + "LEBAO");
                    if (!savePath.exists()) {
                        // If the folder cannot be made, opening the output stream below throws and
                        // the task returns false.
                        savePath.mkdirs();
                    }

                    File apkFile = new File(savePath, apkName);
                    // An existing file is reused only if it passes the signature check, and is
                    // installed through onPostExecute. Otherwise it is deleted and downloaded again.
                    if (apkFile.exists()) {
                        if (matchesAppSignature(apkFile.getPath())) {
                            return true;
                        }
                        apkFile.delete();
                    }

                    FileOutputStream fos = new FileOutputStream(apkFile);
                    byte buf[] = new byte[1024];
                    int length = 0;
                    int count = 0;
                    int progess = 0;

                    // Code 1 is sent only here, so the progress dialog appears only for a real
                    // download, not when a saved file is reused.
                    handler.sendEmptyMessage(1); // 开始下载apk文件
                    while ((length = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, length);
                        count = count + length;

                        // Example: total 40960 and count 2048 give 5, sent as code 2; count 3072
                        // gives 7 and is skipped. Each read that lands on a multiple of 5,
                        // including 0, sends a message, so one value can repeat.
                        progess = (int) (((float) count / total) * 100);
                        // 每下载%5发送一次进度
                        if (progess % 5 == 0) {
                            // arg1 carries the percentage; handleMessage reads only arg1, not the
                            // URL passed as obj.
                            handler.obtainMessage(2, progess, -1, params[0]).sendToTarget();
                        }
                    }

                    inputStream.close();
                    fos.close();

                    // The finished file gets the same check as a reused one; a mismatch deletes
                    // it, so the next attempt downloads again.
                    if (!matchesAppSignature(apkFile.getPath())) {
                        apkFile.delete();
                        return false;
                    }
                } else {
                    // 响应码不为200，下载地址有误
                    Log.e("IllegalArgumentExp",
                            getStr(R.string.str_update_patherr));
                    return false;
                }
            } catch (Exception e) {
                // Network, file and stream errors all end here as false, which onPostExecute
                // reports.
                e.printStackTrace();
                return false;
            }

            // Reached only after a full download that passed the signature check.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean flag) {
            // Runs on the UI thread. Code 3 hands off to install or notification. A failure closes
            // the progress dialog and ends the update as a cancel would.
            if (flag) {
                handler.obtainMessage(3).sendToTarget();
            } else {
                Log.e("Error", getStr(R.string.str_update_dl_err));
                CommonUtil.showToast(R.string.str_update_dl_err);
                // Null when the failure came before code 1, for example on a non-200 response.
                if (updatingDlg != null) updatingDlg.dismiss();
                EventBus.getDefault().post(new Events.FinishUpdateEvent(updateRsp.is_update == 0));
            }
        }
    }

    /**
     * 安装apk程序
     *
     * @param data Uri.parse("file://" + APK下载的路径)
     */
    private void installApk(Uri data) {
        // Without the activity there is nothing to start the installer from, so it only logs.
        if (null != updateActivity) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(data, "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在新任务中打开安装界面

            updateActivity.startActivity(i);
            if (notificationManager != null) {
                notificationManager.cancel(4);//取消版本更新通知
            }

            // Finishing the splash activity leaves the installer in front.
            updateActivity.finish();
        } else {
            Log.e("NullPointerException", "The context must not be null.");
        }
    }

    private String getStr(int id) {
        return updateActivity.getString(id);
    }

    /**
     * Returns true only when the archive at apkPath parses, has at least one signature, declares
     * this app's package name, and has a signature set equal to the installed app's. Comparing
     * sets ignores order, so the same signatures listed differently still match.
     */
    private boolean matchesAppSignature(String apkPath) {
        try {
            PackageManager pm = updateActivity.getPackageManager();
            String pkgName = updateActivity.getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !pkgName.equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown by getPackageInfo when this package is not installed; treated as no match.
            return false;
        }
    }

    /**
     * Runs on handler code 1, builds the non-cancelable progress dialog and keeps it in
     * updatingDlg for onPostExecute.
     */
    private void showUpdatingDlg() {
        View view = updateActivity.getLayoutInflater().inflate(R.layout.dlg_layout_update, null);
        final Dialog dlg = CommonUtil.createCustomDlg(updateActivity, view);
        updatingDlg = dlg;

        ImageView img_update = (ImageView) view.findViewById(R.id.img_update);
        img_update.setBackgroundResource(R.drawable.ani_update);
        // The background was just set from the animation resource, so the cast holds and the
        // animation can be started.
        AnimationDrawable rocketAnimation = (AnimationDrawable) img_update.getBackground();
        rocketAnimation.start();

        tv_update_progress = (TextView) view.findViewById(R.id.tv_update_progress);
        view_circle = (CircleUpdateView) view.findViewById(R.id.view_circle);

        dlg.setCancelable(false);
        dlg.show();
        // The size is set after show(), with one dimension used for both width and height, so the
        // dialog is square.
        WindowManager.LayoutParams p = dlg.getWindow().getAttributes();
        p.width = p.height = updateActivity.getResources().getDimensionPixelSize(R.dimen.size_update_dlg);
        dlg.getWindow().setAttributes(p);

        // Starts at 0 so the text and ring are filled before the first code 2 arrives.
        setDLProgress(0);
    }

    /**
     * Formats the percentage into the download string resource and moves the ring to the same
     * value.
     */
    public void setDLProgress(int progress){
        tv_update_progress.setText(StringUtil.CpStrIntPara(R.string.str_update_dling, progress));
        view_circle.setProgress(progress);
    }

}
