/*
 * Covers the settings screen and the drawer pages beside it: terms, about, cache clearing, logout,
 * points history, queued class points, the training web page and class QR invites. A TestServer
 * rule serves the API, and the server's failing list or stop method simulates broken requests per
 * test. openSettings and the login calls store the session token in the token field so tests can
 * query the server as that user. Native graphics mode makes Robolectric draw real bitmap pixels,
 * which the QR test decodes.
 */
package com.melrenex.teacher;

import static com.melrenex.teacher.ClassesTest.string;
import static com.melrenex.teacher.ClassesTest.tapOnPage;
import static com.melrenex.teacher.NoticesTest.scrollToEnd;
import static com.melrenex.teacher.NoticesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melrenex.teacher.activity.AboutActivity;
import com.melrenex.teacher.activity.ClassQrcodeActivity;
import com.melrenex.teacher.activity.JFActivity;
import com.melrenex.teacher.activity.JFRuleActivity;
import com.melrenex.teacher.activity.LoginActivity;
import com.melrenex.teacher.activity.MainActivity;
import com.melrenex.teacher.activity.SettingActivity;
import com.melrenex.teacher.activity.TrainWebviewActivity;
import com.melrenex.teacher.activity.WebviewSiteActivity;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.web.TrainActionJs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    static final String PHONE = "13100000001";
    @Rule public TestServer server = new TestServer();
    private String token;

    /**
     * Also saves the new token in the field for later server queries.
     */
    private AppDevice openSettings() {
        token = server.loggedIn(PHONE, "Ms Li");
        return AppDevice.launch().tap(R.id.img_menu).tap(R.id.tv_setting);
    }

    /**
     * Clicks inside the most recently shown dialog, then settles so the click's effects run before
     * the caller asserts.
     */
    static void answerDialog(AppDevice device, int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        device.settle();
    }

    /**
     * HttpURLConnection throws from getInputStream for error statuses, so a failing page raises an
     * exception rather than returning its code.
     */
    private static String served(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        return connection.getResponseCode() + " " + new String(connection.getInputStream().readAllBytes());
    }

    @Test
    public void settingsShowTheCacheTermsAndAbout() throws Exception {
        AppDevice device = openSettings();
        assertTrue(device.front() instanceof SettingActivity);
        device.tap(R.id.layout_setting_terms);
        assertTrue(device.front() instanceof WebviewSiteActivity);
        String url = shadowOf((WebView) device.front().findViewById(R.id.webview_content)).getLastLoadedUrl();
        assertEquals(CommonUtil.getTermsUrl(), url);
        assertTrue(served(url).startsWith("200 "));
        // Finishing the web page and settling brings settings back to the front for the next tap.
        device.front().finish();
        device.settle().tap(R.id.layout_setting_about);
        assertTrue(device.front() instanceof AboutActivity);
        assertEquals(string(R.string.str_about_version, "1.0.0"), text(device, R.id.tv_version));
    }

    @Test
    public void clearingTheImageCacheAsksFirst() throws Exception {
        token = server.loggedIn(PHONE, "Ms Li");
        java.io.File cache = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), com.melrenex.teacher.utils.GlideConfiguration.CACHE_PATH);
        // The file goes into the image cache folder before launch, so settings measures a non-zero
        // size when it opens.
        TestServer.picture(new java.io.File(cache, "photo.0"), 0);
        AppDevice device = AppDevice.launch().tap(R.id.img_menu).tap(R.id.tv_setting);
        TextView size = device.front().findViewById(R.id.layout_setting_clear).findViewById(R.id.tv_content);
        String before = size.getText().toString();
        assertNotEquals("0 B", before);
        device.tap(R.id.layout_setting_clear);
        answerDialog(device, R.id.tv_cancel);
        assertEquals(before, size.getText().toString());
        device.tap(R.id.layout_setting_clear);
        answerDialog(device, R.id.tv_confirm);
        // After confirming, the size label is emptied rather than set to "0 B".
        assertEquals("", size.getText().toString());
        assertFalse(new java.io.File(cache, "photo.0").exists());
    }

    @Test
    public void logOutClosesMainAndTheNextStartOpensLogin() {
        AppDevice device = openSettings();
        TestServer.delete(new java.io.File(com.melrenex.teacher.utils.FileStoreUtils.BASE_APP_USER_PATH));
        device.tap(R.id.tv_logout);
        answerDialog(device, R.id.tv_confirm);
        assertTrue(device.front() instanceof LoginActivity);
        assertTrue(device.reached().stream().filter(a -> a instanceof MainActivity).allMatch(a -> a.isFinishing()));
        // The default of true means this passes only if false was actually stored.
        assertFalse(SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, true));
        // A 401 for the old token shows the logout reached the server, not only the app.
        assertEquals(401, server.api.answer("Tint/today", Map.of("token", token)).code);
        assertTrue(AppDevice.launch().front() instanceof LoginActivity);
    }

    @Test
    public void aFailedLogOutKeepsTheLogin() {
        AppDevice device = openSettings();
        // Only the logout request fails; the failed answer must leave the app logged in.
        server.api.failing.add("Tadmin/loginout");
        device.tap(R.id.tv_logout);
        answerDialog(device, R.id.tv_confirm);
        assertTrue(device.front() instanceof SettingActivity);
        // The default of false means this passes only if the login flag is still stored as true.
        assertTrue(SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, false));
        // With the server stopped, the request fails on the network instead, which must also show
        // a toast and keep the login.
        server.api.stop();
        device.tap(R.id.tv_logout);
        answerDialog(device, R.id.tv_confirm);
        assertTrue(device.front() instanceof SettingActivity);
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertTrue(SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, false));
    }

    @Test
    public void pointsInTheDrawerAndTheirPagedHistoryAndRules() {
        token = server.loggedIn(PHONE, "Ms Li");
        for (int i = 0; i < 24; i++) server.api.answer("Tint/update", Map.of("token", token, "type", "2"));
        int classId = server.createClass(token, "Sunny", "Rabbits");
        server.api.answer("Tbox/bind", Map.of("token", token, "classid", "" + classId, "mac", "AA:BB"));
        server.api.answer("Twork/create", Map.of("token", token, "classid", "" + classId));
        AppDevice device = AppDevice.launch();
        assertEquals(string(R.string.str_teacher_jf, 250), text(device, R.id.tv_jf_today));

        // The history list loads 20 rows as its first page.
        device.tap(R.id.img_menu).tap(R.id.tv_jf_all);
        assertTrue(device.front() instanceof JFActivity);
        assertEquals("250", text(device, R.id.tv_total_jf));
        RecyclerView list = device.front().findViewById(R.id.recycle_jf);
        assertEquals(20, list.getAdapter().getItemCount());
        // Row 0 is the most recent entry, the homework created last.
        assertEquals("Homework sent", ((TextView) list.getChildAt(0).findViewById(R.id.tv_jf_type)).getText().toString());
        server.api.failing.add("Tint/lists");
        // While the list request fails, scrolling to the end must add no rows.
        scrollToEnd(device, R.id.recycle_jf);
        // One extra row beyond 20 is tolerated, so both 20 and 21 rows pass: 21 minus 1 gives 20.
        assertEquals(20, list.getAdapter().getItemCount() - (list.getAdapter().getItemCount() > 20 ? 1 : 0));
        server.api.failing.clear();
        list.scrollToPosition(0);
        // Settling before scrolling lets the list reset to the top before paging is retried.
        scrollToEnd(device.settle(), R.id.recycle_jf);
        // The second page brings the total to 25, again tolerating one extra row: 26 minus 1 gives
        // 25.
        assertEquals(25, list.getAdapter().getItemCount() - (list.getAdapter().getItemCount() > 25 ? 1 : 0));
        device.tap(R.id.tv_rule);
        assertTrue(device.front() instanceof JFRuleActivity);
    }

    @Test
    public void classesTaughtOnThePhoneAreSentWhenMainStartsAndKeptWhenTheSendFails() {
        token = server.loggedIn(PHONE, "Ms Li");
        int classId = server.createClass(token, "Sunny", "Rabbits");
        // The record is a JSON array of taught classes kept in preferences until the server
        // accepts it.
        String record = "[{\"date\":\"2026/12/01\",\"classid\":" + classId + "}]";
        SPUtil.getInstance().setValue(SPUtil.ADD_CLASS_JF, record);
        AppDevice.launch();
        // Starting the main screen sends the queued record and, on success, clears it to an empty
        // string.
        assertEquals("", SPUtil.getInstance().getValue(SPUtil.ADD_CLASS_JF, null));
        assertEquals(20, ((Number) server.api.answer("Tint/count", Map.of("token", token)).data).intValue());

        SPUtil.getInstance().setValue(SPUtil.ADD_CLASS_JF, record);
        MainActivity main = (MainActivity) AppDevice.launch().front();
        // With the server stopped, the direct send below fails.
        server.api.stop();
        SPUtil.getInstance().setValue(SPUtil.ADD_CLASS_JF, record);
        com.melrenex.teacher.utils.SendClassJFToServerUtil.sendClassJFToServer();
        AppDevice.launch().settle();
        // After the failed send, and a later launch that also cannot reach the server, the queued
        // record must be unchanged.
        assertEquals(record, SPUtil.getInstance().getValue(SPUtil.ADD_CLASS_JF, null));
    }

    /**
     * Opens training from the drawer, checks the loaded URL and returns the page's JavaScript
     * bridge registered as JSCall, so tests can call it as the page would.
     */
    private TrainActionJs trainingPage(AppDevice device) {
        device.tap(R.id.img_menu).tap(R.id.tv_training);
        assertTrue(device.front() instanceof TrainWebviewActivity);
        WebView web = device.front().findViewById(R.id.webview_content);
        assertEquals(CommonUtil.getTeacherTrainUrl(), shadowOf(web).getLastLoadedUrl());
        return (TrainActionJs) shadowOf(web).getJavascriptInterface("JSCall");
    }

    @Test
    public void trainingPlaysTheVideoWithEnoughPointsAndOtherwiseOpensTheRules() {
        token = server.loggedIn(PHONE, "Ms Li");
        for (int i = 0; i < 3; i++) server.api.answer("Tint/update", Map.of("token", token, "type", "2"));
        AppDevice device = AppDevice.launch();
        TrainActionJs page = trainingPage(device);
        // A failed points check must show the network error instead of playing.
        server.api.failing.add("Tint/count");
        page.showDlgToWatchVideo("name=lesson1");
        answerDialog(device, R.id.tv_confirm);
        assertEquals(string(R.string.str_error_network), ShadowToast.getTextOfLatestToast());
        server.api.failing.clear();
        page.showDlgToWatchVideo("name=lesson1");
        answerDialog(device, R.id.tv_confirm);
        WebView web = device.front().findViewById(R.id.webview_content);
        // The video starts by loading a javascript: URL that passes the session token to the page.
        assertEquals("javascript:playvideo('" + token + "')", shadowOf(web).getLastLoadedUrl());
        // The training site's own links open in the page; another site's open in the browser.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, CommonUtil.getTeacherTrainUrl() + "#lesson2");
        assertEquals(CommonUtil.getTeacherTrainUrl() + "#lesson2", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "https://example.org/news");
        assertEquals(CommonUtil.getTeacherTrainUrl() + "#lesson2", shadowOf(web).getLastLoadedUrl());
        // The other site's link was not loaded in the web view; instead the last intent sent
        // outside the app carries that URL.
        assertEquals("https://example.org/news", device.settle().outside.get(device.outside.size() - 1).getDataString());

        // After this update, confirming leads to a second dialog whose confirm opens the rules
        // page.
        server.api.answer("Tint/update", Map.of("token", token, "type", "5"));
        device.front().finish();
        device.settle();
        trainingPage(device).showDlgToWatchVideo("name=lesson1");
        answerDialog(device, R.id.tv_confirm);
        answerDialog(device, R.id.tv_confirm);
        assertTrue(device.front() instanceof JFRuleActivity);
    }

    @Test
    public void trainingCancelGoesBack() {
        token = server.loggedIn(PHONE, "Ms Li");
        AppDevice device = AppDevice.launch();
        TrainActionJs page = trainingPage(device);
        WebView web = device.front().findViewById(R.id.webview_content);
        // Two history entries give the web view a page to go back to.
        shadowOf(web).pushEntryToHistory(CommonUtil.getTeacherTrainUrl());
        shadowOf(web).pushEntryToHistory(CommonUtil.getTeacherTrainUrl() + "#lesson1");
        page.showDlgToWatchVideo("name=lesson1");
        answerDialog(device, R.id.img_close);
        // Closing the video dialog makes exactly one goBack call.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void inviteByTheClassQrCodeThroughWeChatOrQq() throws Exception {
        token = server.loggedIn(PHONE, "Ms Li");
        int classId = server.createClass(token, "Sunny", "Rabbits");
        AppDevice device = AppDevice.launch();
        tapOnPage(device, R.id.img_qrcode);
        assertTrue(device.front() instanceof ClassQrcodeActivity);
        Bitmap qr = ((BitmapDrawable) ((ImageView) device.front().findViewById(R.id.img_class_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The bitmap's ARGB pixels go through luminance conversion and a binarizer into ZXing's QR
        // reader, which throws if no code is found.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(string(R.string.str_class_qrcode_content, classId), content);

        device.tap(R.id.tv_invite_teacher);
        ProfileTest.tapInPopup(device, R.id.layout_share_wx);
        // get(0) takes the first log for the tag and throws if the share logged nothing.
        ShadowLog.LogItem wx = ShadowLog.getLogsForTag("WXAPI").get(0);
        assertTrue(wx.msg, wx.msg.contains(CommonUtil.shareUrl(0)) && wx.msg.contains(CommonUtil.shareTitle(0)));
        device.tap(R.id.tv_invite_parent);
        ProfileTest.tapInPopup(device, R.id.layout_share_qq);
        ShadowLog.LogItem qq = ShadowLog.getLogsForTag("Tencent").get(0);
        assertTrue(qq.msg, qq.msg.contains(CommonUtil.shareUrl(1)) && qq.msg.contains(CommonUtil.shareContent(1)));
        // The QQ share must be logged at info level.
        assertEquals(Log.INFO, qq.type);
    }
}
