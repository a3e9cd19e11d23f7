package com.melrenex.teacher;

import static com.melrenex.teacher.ClassesTest.confirmDialog;
import static com.melrenex.teacher.ClassesTest.onPage;
import static com.melrenex.teacher.ClassesTest.scanPicture;
import static com.melrenex.teacher.ClassesTest.string;
import static com.melrenex.teacher.ClassesTest.tapOnPage;
import static com.melrenex.teacher.CurriculumTest.card;
import static com.melrenex.teacher.CurriculumTest.tapMonday;
import static com.melrenex.teacher.NoticesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melrenex.teacher.activity.ActiveBoxActivity;
import com.melrenex.teacher.activity.ClassDetailActivity;
import com.melrenex.teacher.activity.ConnectBoxActivity;
import com.melrenex.teacher.activity.CurriculumActivity;
import com.melrenex.teacher.activity.MainActivity;
import com.melrenex.teacher.activity.PullCourseActivity;
import com.melrenex.teacher.activity.QRScanActivity;
import com.melrenex.teacher.activity.StartClassBindActivity;
import com.melrenex.teacher.activity.StartClassUnbindActivity;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.ConnectSocket;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import box.BoxServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxTest {
    static final String PHONE = "13900000011";
    static final String SSID = "BOX-1";
    static final String MAC = "A1B2C3D4E5F6";
    @Rule public TestServer server = new TestServer();
    private BoxServer box;
    private final List<String> boxLog = new CopyOnWriteArrayList<>();
    private String token;
    private int classId;

    @Before
    public void startBox() throws Exception {
        // Port 0 here: the app gets the box's address only from the text of box.qrCode, which
        // every flow below scans or parses, so no test names a port.
        box = new BoxServer(0);
        // A CopyOnWriteArrayList lets lines be added by whatever thread the box writes from while
        // until() reads the list on the test thread.
        box.log = boxLog::add;
        // A short video keeps the play-to-the-end flow within until()'s limit; a length of 2000
        // shows as the total time 0:02.
        box.videoLength = 2000;
        box.tick = 500;
        box.start();
    }

    @After
    public void stopBox() {
        box.stop();
    }

    private AppDevice startWithAClass() {
        // The token and class id stay in fields so later checks can match the pending class record
        // against classId.
        token = server.loggedIn(PHONE, "Ms Li");
        classId = server.createClass(token, "Sunny Kindergarten", "Rabbits");
        return AppDevice.launch();
    }

    /** The box's access point shows in the phone's Wi-Fi scans. */
    private static void boxInRange(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Replaces the scan list with exactly one access point, at -40 dBm on 2437 MHz, so a scan
        // finds the named network and nothing else.
        shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance(ssid, "02:00:00:00:01:00", "", -40, 2437)));
    }

    /** Lets the app run until the condition holds, for up to 90 s. */
    static void until(AppDevice device, BooleanSupplier condition) {
        // Capped at 200 settles; the final assertion then fails the test if the condition never
        // came true, rather than looping forever.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) device.settle();
        assertTrue(condition.getAsBoolean());
    }

    private boolean boxGot(String line) {
        // Exact match on the whole line, so a command's arguments must match in full:
        // "STATUS_CLASS_PAUSE" does not match a line that carries more text.
        return boxLog.contains("[box] got " + line);
    }

    private static String pageText(AppDevice device, int id) {
        return ((TextView) onPage(device, id)).getText().toString();
    }

    /** A class whose box was bound before (by another phone). */
    private AppDevice startWithABoundClass() {
        token = server.loggedIn(PHONE, "Ms Li");
        classId = server.createClass(token, "Sunny Kindergarten", "Rabbits");
        // Binds the box through the API with the teacher's own token before the app starts, so the
        // first load of the class list already shows the box.
        server.api.answer("Tbox/bind", Map.of("token", token, "classid", "" + classId, "mac", MAC, "apname", SSID));
        boxInRange(SSID);
        return AppDevice.launch();
    }

    /** The class page's start, with the box's address known from a scan of its QR code earlier on. */
    private AppDevice startClass(AppDevice device) {
        tapOnPage(device, R.id.layout_class_start);
        // True means the QR text was parsed and the box address taken from it; every path after
        // this point depends on that address.
        assertTrue(BoxConnection.parseScanString(box.qrCode(SSID, MAC)));
        return device;
    }

    /** Unbound class: start, scan the box, bind, to class, start, join its Wi-Fi, download its course. */
    private AppDevice startTheClassOnABoxForTheFirstTime() throws Exception {
        AppDevice device = startWithAClass();
        tapOnPage(device, R.id.layout_class_start);
        // An unbound class opens the unbind start screen, from which the box is scanned and then
        // bound.
        assertTrue(device.front() instanceof StartClassUnbindActivity);
        device.tap(R.id.tv_scan_class);
        scanPicture(device, box.qrCode(SSID, MAC));
        assertTrue(device.front() instanceof ActiveBoxActivity);
        // btn_process binds the box; btn_to_class, shown after a bind made from this flow, goes on
        // to the bound start screen.
        device.tap(R.id.btn_process).tap(R.id.btn_to_class);
        assertTrue(device.front() instanceof StartClassBindActivity);
        // The box must be in scan range before the start tap, because starting looks for the box's
        // network among the scan results.
        boxInRange(SSID);
        device.tap(R.id.btn_start_class);
        until(device, () -> device.front() instanceof CurriculumActivity);
        // The course download screen must have been passed on the way, which shows the box's
        // course was fetched rather than found locally.
        assertTrue(device.reached().stream().anyMatch(a -> a instanceof PullCourseActivity));
        // After the download the box's version is stored in SPUtil under the box's SSID as key.
        assertEquals(box.version, SPUtil.getInstance().getValue(SSID, ""));
        return device;
    }

    @Test
    public void bindABoxToAClass() throws Exception {
        AppDevice device = startWithAClass();
        tapOnPage(device, R.id.tv_box_status_unbind);
        assertTrue(device.front() instanceof QRScanActivity);
        // A QR code that is not a box's code must give the image error toast and leave the scanner
        // open.
        scanPicture(device, "classid=7");
        assertEquals(string(R.string.str_err_qrcode_img), ShadowToast.getTextOfLatestToast());
        // Settles twice before the next picture scan.
        device.settle().settle();
        scanPicture(device, box.qrCode(SSID, MAC));
        assertTrue(device.front() instanceof ActiveBoxActivity);
        // A box that was never bound shows the new-box label in place of a kindergarten name.
        assertEquals(string(R.string.str_active_box_kinder, string(R.string.str_new_str)), text(device, R.id.tv_box_kinder));
        device.tap(R.id.btn_process);
        assertEquals(string(R.string.str_active_suc), text(device, R.id.tv_box_active_result));
        // Activated from the class page's status link, the result page hides the to-class button,
        // unlike the start flow above.
        assertEquals(View.GONE, device.front().findViewById(R.id.btn_to_class).getVisibility());

        device.front().finish();
        device.settle();
        assertTrue(device.front() instanceof MainActivity);
        assertTrue(pageText(device, R.id.tv_box_name).contains(SSID));
        assertEquals(View.VISIBLE, onPage(device, R.id.tv_box_status_bind).getVisibility());
    }

    @Test
    public void aBoxOfAnotherClassOrARefusedBindShowsTheFailurePage() throws Exception {
        AppDevice device = startWithAClass();
        String other = server.register("13900000012", "Ms Zhou");
        int otherClass = server.createClass(other, "Moon Kindergarten", "Pandas");
        // Another teacher binds the box first, so scanning it gives the failure page at once, with
        // the already-bound message and no process button.
        server.api.answer("Tbox/bind", Map.of("token", other, "classid", "" + otherClass, "mac", MAC, "apname", SSID));
        tapOnPage(device, R.id.tv_box_status_unbind);
        scanPicture(device, box.qrCode(SSID, MAC));
        assertEquals(string(R.string.str_active_fail), text(device, R.id.tv_box_active_result));
        assertEquals(string(R.string.str_error_bind_already), text(device, R.id.tv_box_active_msg));
        assertEquals(View.GONE, device.front().findViewById(R.id.btn_process).getVisibility());

        device.front().finish();
        device.settle();
        tapOnPage(device, R.id.tv_box_status_unbind);
        scanPicture(device, box.qrCode("BOX-2", "F6E5D4C3B2A1"));
        // The second box is bound elsewhere only after it is scanned, so the refusal comes from
        // the bind request itself and its server message shows verbatim.
        server.api.answer("Tbox/bind", Map.of("token", other, "classid", "" + otherClass, "mac", "F6E5D4C3B2A1", "apname", "BOX-2"));
        device.tap(R.id.btn_process);
        assertEquals(string(R.string.str_active_fail), text(device, R.id.tv_box_active_result));
        assertEquals("This box is bound to another class", text(device, R.id.tv_box_active_msg));
    }

    @Test
    public void startAClassOnANewBoxDownloadsItsCourseAndPlaysIt() throws Exception {
        AppDevice device = startTheClassOnABoxForTheFirstTime();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // WifiConfiguration keeps an SSID and a pre-shared key wrapped in double quotes, so both
        // are compared with the quotes.
        assertTrue(wifi.getConfiguredNetworks().stream().anyMatch(c -> c.SSID.equals("\"" + SSID + "\"") && "\"12345678\"".equals(c.preSharedKey)));
        tapMonday(device);
        String className = "Crossing the road";
        View card = card(device, className);
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_play_video).getVisibility());
        card.findViewById(R.id.img_play_video).performClick();
        device.settle();
        assertTrue(device.front() instanceof ClassDetailActivity);
        assertTrue(device.front().findViewById(R.id.img_video_play).isEnabled());

        device.tap(R.id.img_video_play);
        // Starting play sends the note's file names joined by "***", two files here.
        until(device, () -> boxGot("STATUS_CLASS_START_PLAY:crossing.mp4***traffic-lights.mp4"));
        SeekBar seek = device.front().findViewById(R.id.seekbar_video);
        // The seek bar turns usable and moves only once the box reports playback progress.
        until(device, () -> seek.isEnabled() && seek.getProgress() > 0);
        assertEquals("0:02", text(device, R.id.tv_video_total_time));
        device.tap(R.id.img_video_play);
        until(device, () -> boxGot("STATUS_CLASS_PAUSE"));
        device.tap(R.id.img_video_pre).tap(R.id.img_video_next).tap(R.id.img_video_dim);
        until(device, () -> boxGot("STATUS_CLASS_PRE_VIDEO") && boxGot("STATUS_CLASS_NEXT_VIDEO") && boxGot("STATUS_CLASS_DIM_SCREEN"));
        seek.setProgress(50);
        // The shadow's setProgress does not end a touch, so the listener's stop callback is called
        // by hand; that is what makes the app send the position.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // Volume keys on this screen are checked to reach the box as CONTROL_VOLUMN_UP and
        // CONTROL_VOLUMN_DOWN.
        device.front().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        device.front().onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        until(device, () -> boxGot("STATUS_CLASS_VIDEO_PROGRESS::50") && boxGot("CONTROL_VOLUMN_UP") && boxGot("CONTROL_VOLUMN_DOWN"));

        // The box plays the note's videos to their end: the points popup and a pending class record.
        until(device, () -> !SPUtil.getInstance().getValue(SPUtil.ADD_CLASS_JF, "").isEmpty());
        // (?s) lets .* cross line breaks, and \b after the id keeps classId 7 from matching a
        // record with classid 70.
        assertTrue(SPUtil.getInstance().getValue(SPUtil.ADD_CLASS_JF, "").matches("(?s).*\"classid\":\\s*" + classId + "\\b.*"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof com.melrenex.teacher.popwin.JFPopwindow);
        // Back while the popup shows closes the popup only.
        android.app.Activity detail = device.front();
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The activity must still be alive after back, because the popup took the key.
        assertFalse(detail.isFinishing());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Tapping the course name ends the lesson: the box gets STATUS_CLASS_CLOSE and the app
        // returns to the curriculum.
        device.settle().tap(R.id.tv_course_name);
        until(device, () -> boxGot("STATUS_CLASS_CLOSE"));
        assertTrue(device.front() instanceof CurriculumActivity);
    }

    @Test
    public void endTheClassClosesTheBoxLineAndTheWifi() throws Exception {
        AppDevice device = startTheClassOnABoxForTheFirstTime();
        // One service runs while the class is on; ending the class must stop it and also drop the
        // EventBus subscriber and turn Wi-Fi off.
        assertEquals(1, device.services().size());
        // Back on the curriculum opens the end-of-class dialog, whose tv_dis_confirm confirms the
        // end.
        device.front().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dis_confirm).performClick();
        until(device, () -> !(device.front() instanceof CurriculumActivity));
        // Only the prefix is checked, since the text after SOCKET_CLOSE: is not fixed here.
        assertTrue(boxLog.stream().anyMatch(l -> l.startsWith("[box] got SOCKET_CLOSE:")));
        assertEquals(0, device.services().size());
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(SocketEvents.SendMsgEvent.class));
        assertFalse(((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        assertTrue(device.front() instanceof MainActivity);
    }

    @Test
    @Config(shadows = ShadowWifiThatNeverJoins.class)
    public void endingTheClassGivesUpOnAHomeWifiThatDoesNotComeBack() throws Exception {
        // The phone starts on a connected home network with network id 7, so ending the class has
        // a home network to go back to.
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("HOME");
        shadowOf(home).setNetworkId(7);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(home);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // In reach during the start, so reconnect behaves normally and the box's network is
        // joined.
        ShadowWifiThatNeverJoins.inReach = true;
        AppDevice device = startTheClassOnABoxForTheFirstTime();

        // From here the home network is reported disconnected and reconnect never joins, so the
        // end flow must give up waiting and still reach MainActivity.
        ShadowWifiThatNeverJoins.inReach = false;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        device.front().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dis_confirm).performClick();
        until(device, () -> device.front() instanceof MainActivity);
    }

    @Test
    public void theBoxEndingTheClassShowsTheClosedDialog() throws Exception {
        AppDevice device = startTheClassOnABoxForTheFirstTime();
        // The box closes its end of the line; the app must stop its service, show the peer-closed
        // message and clear statusSocket.
        box.closeClients();
        until(device, () -> device.services().isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.str_peer_socket_close), ((TextView) dialog.findViewById(R.id.tv_exit_msg)).getText().toString());
        assertFalse(BoxConnection.statusSocket);
    }

    @Test
    public void aBoxThatIsGoneFailsTheDownloadAndARetryWorksOnceItIsBack() throws Exception {
        AppDevice d = startWithABoundClass();
        // The box stays reachable but its course port is closed, so the connection works and only
        // the download fails.
        box.closeCoursePort();
        startClass(d).tap(R.id.btn_start_class);
        // The failed download must leave the user on the download screen with a retry button.
        until(d, () -> d.front() instanceof PullCourseActivity && d.front().findViewById(R.id.btn_retry).getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.str_err_get_course_from_box), ShadowToast.getTextOfLatestToast());

        // With the port open again, one retry carries the download through to the curriculum.
        box.openCoursePort();
        d.tap(R.id.btn_retry);
        until(d, () -> d.front() instanceof CurriculumActivity);
    }

    @Test
    public void aBoxWithoutACourseOpensTheCurriculum() {
        // With version NONE the box has no course to download, and starting must still reach the
        // curriculum.
        box.version = "NONE";
        AppDevice d = startClass(startWithABoundClass());
        d.tap(R.id.btn_start_class);
        until(d, () -> d.front() instanceof CurriculumActivity);
    }

    @Test
    public void aBoxThatCannotBeReachedSaysSo() throws Exception {
        AppDevice d = startWithABoundClass();
        // Stopped before the start tap: the app must report that the box cannot be reached and
        // stay on the bound start screen.
        box.stop();
        startClass(d).tap(R.id.btn_start_class);
        until(d, () -> string(R.string.str_err_connect_box).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.front() instanceof StartClassBindActivity);
    }

    @Test
    public void aBoxThatDropsTheLineIsCalledAgain() throws Exception {
        AppDevice d = startWithABoundClass();
        // The course is unpacked locally and its version stored under the SSID, matching the box,
        // so starting needs no download.
        TestServer.unpackCourse(SSID);
        SPUtil.getInstance().setValue(SSID, box.version);
        startClass(d).tap(R.id.btn_start_class);
        until(d, () -> d.front() instanceof CurriculumActivity);
        box.stop();
        // The test ends once every ConnectSocket thread has ended after the box went away.
        until(d, () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof ConnectSocket));
    }

    /** A phone that keeps its saved networks from apps, as newer Android versions do. */
    @Implements(WifiManager.class)
    public static class ShadowHiddenSavedNetworks extends ShadowWifiManager {
        @Implementation
        protected List<WifiConfiguration> getConfiguredNetworks() {
            // An empty list of saved networks means the box's saved network can never be found
            // among them, which must lead to the help dialog.
            return List.of();
        }
    }

    @Test
    @Config(shadows = ShadowHiddenSavedNetworks.class)
    public void aPhoneThatHidesItsSavedNetworksShowsTheHelp() {
        AppDevice d = startClass(startWithABoundClass());
        d.tap(R.id.btn_start_class);
        // The help dialog is told apart from other dialogs by its tv_wifi_name view.
        until(d, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi_name) != null);
    }

    /** Wi-Fi that is saved and enabled but, once out of reach, never joins (out of range, wrong security). */
    @Implements(WifiManager.class)
    public static class ShadowWifiThatNeverJoins extends ShadowWifiManager {
        /**
         * Static, so the test can set it before the shadow instance exists; each test using this
         * shadow sets it before acting.
         */
        static boolean inReach;

        @Implementation
        protected boolean reconnect() {
            // Out of reach, reconnect reports success without calling the real shadow, so no
            // network is ever joined.
            return inReach ? super.reconnect() : true;
        }
    }

    @Test
    @Config(shadows = ShadowWifiThatNeverJoins.class)
    public void aBoxWifiThatNeverConnectsShowsTheHelp() {
        ShadowWifiThatNeverJoins.inReach = false;
        AppDevice d = startClass(startWithABoundClass());
        // The Wi-Fi network reads as disconnected from the start, so the join the app waits for
        // never happens and the help dialog must show.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        d.tap(R.id.btn_start_class);
        until(d, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi_name) != null);
    }

    @Test
    public void unbindTheBoxOfAClass() {
        AppDevice device = startWithABoundClass();
        tapOnPage(device, R.id.tv_box_status_bind);
        confirmDialog(device, null);
        assertEquals(string(R.string.str_box_unbind_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.str_class_no_box), pageText(device, R.id.tv_box_name));
    }

    @Test
    public void theConnectScreenConnectsToAScannedBoxAndDisconnects() throws Exception {
        AppDevice device = startWithABoundClass();
        TestServer.unpackCourse(SSID);
        SPUtil.getInstance().setValue(SSID, box.version);
        startClass(device);
        // The connect screen is opened directly; with the course already local, its process button
        // goes on to the curriculum.
        device.front().startActivity(new Intent(device.front(), ConnectBoxActivity.class));
        device.settle().tap(R.id.btn_process);
        AppDevice d = device;
        until(d, () -> d.front() instanceof CurriculumActivity);
        assertEquals(1, device.services().size());

        // Opened again while connected, the screen shows the connected status, and the same button
        // now disconnects: status back to will-connect, no service, statusConnectedBox false.
        device.front().startActivity(new Intent(device.front(), ConnectBoxActivity.class));
        device.settle();
        assertEquals(string(R.string.str_title_conn_suc), text(device, R.id.tv_connect_status));
        device.tap(R.id.btn_process);
        assertEquals(string(R.string.str_title_conn_will), text(device, R.id.tv_connect_status));
        assertEquals(0, device.services().size());
        assertFalse(BoxConnection.statusConnectedBox);
    }

    @Test
    public void theConnectScreenTriesAgainAfterTheBoxLineFails() throws Exception {
        AppDevice device = startWithABoundClass();
        // The box is stopped first, so each connect attempt fails.
        box.stop();
        startClass(device);
        device.front().startActivity(new Intent(device.front(), ConnectBoxActivity.class));
        device.settle().tap(R.id.btn_process);
        until(device, () -> string(R.string.str_title_conn_fail).equals(text(device, R.id.tv_connect_status)));
        // Counting toasts before the second tap proves the retry made a new attempt, not that the
        // old failure is still on screen.
        int failures = ShadowToast.shownToastCount();
        device.tap(R.id.btn_process);
        until(device, () -> ShadowToast.shownToastCount() > failures && string(R.string.str_title_conn_fail).equals(text(device, R.id.tv_connect_status)));
    }

    @Test
    public void aBoxWhoseWifiIsNotFoundShowsTheHelpWithItsName() throws Exception {
        AppDevice device = startWithABoundClass();
        tapOnPage(device, R.id.layout_class_start);
        // Only another network is in range, so the box's SSID will not be found.
        boxInRange("SOME-OTHER-WIFI");
        device.tap(R.id.btn_start_class);
        AppDevice d = device;
        // Waits until the app's scan receiver is registered, so the broadcast below has somewhere
        // to go.
        until(d, () -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getBroadcastReceiver().getClass().getName().endsWith("ScanWiFiReceiver")));
        long sent = System.nanoTime();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper after the broadcast must take under 2 s (2_000_000_000 ns), so
        // handling a scan without the box must not block the main thread.
        assertTrue("a scan without the box holds the main thread", System.nanoTime() - sent < 2_000_000_000L);
        until(d, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi_name) != null);
        // The help dialog names the box's SSID, the network the user should join.
        assertEquals(SSID, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}
