/*
 * Checks the class page of MainActivity and the screens around it (create, join by QR picture,
 * rename, leave, drawer entries) against the API replacement from the TestServer rule. Each test
 * logs a teacher in on the server, creates classes there and then launches the app. The static
 * helpers onPage, tapOnPage, confirmDialog, scanPicture and string work on the page the pager
 * shows now, the latest dialog and the scanner's picture path, and BoxTest uses them too.
 */
package com.melrenex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.melrenex.teacher.activity.AddClassActivity;
import com.melrenex.teacher.activity.ClassSettingActivity;
import com.melrenex.teacher.activity.CreateClassActivity;
import com.melrenex.teacher.activity.JFActivity;
import com.melrenex.teacher.activity.MainActivity;
import com.melrenex.teacher.activity.QRScanActivity;
import com.melrenex.teacher.activity.SettingActivity;
import com.melrenex.teacher.activity.TrainWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassesTest {
    static final String PHONE = "13700000001";
    @Rule public TestServer server = new TestServer();

    /**
     * Formats the string resource with the arguments, e.g. the teacher-count string with 1 or 2.
     */
    static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The view with the id on the class page that shows now. */
    static View onPage(AppDevice device, int id) {
        // One page per class lives in this support-library ViewPager.
        android.support.v4.view.ViewPager pager = device.front().findViewById(R.id.mainpagerecvp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one on screen; for
            // a page width of 1080, item 2 sits at left 2160 and shows when scrollX is 2160.
            if (page.getLeft() - pager.getScrollX() == 0) return page.findViewById(id);
        }
        // Also thrown while the pager rests between pages, when no child lines up with the scroll
        // offset.
        throw new AssertionError("no page shows");
    }

    static AppDevice tapOnPage(AppDevice device, int id) {
        // performClick returns true only if a click listener ran, so a view with nothing wired to
        // it fails here.
        assertTrue(onPage(device, id).performClick());
        return device.settle();
    }

    static void confirmDialog(AppDevice device, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null text skips the message check and only confirms.
        if (text != null) assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_exit_msg)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.settle();
    }

    /** Scans a picture of a QR code of the text through the scanner's picture path. */
    static AppDevice scanPicture(AppDevice device, String text) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // A null text writes a picture through TestServer.picture instead of a QR code, for the
        // case where no code is to be found.
        if (text == null) TestServer.picture(png, 0); else TestServer.qrCode(png, text);
        device.tap(R.id.tv_scan_picture);
        // The picture button must ask the system for a chooser, which is recorded in
        // device.outside; the picked file then comes back as that request's answer.
        assertEquals(Intent.ACTION_CHOOSER, device.outside.get(device.outside.size() - 1).getAction());
        return device.answer(new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void myClassesShowOnePagePerClassAndFromTheCacheOffline() {
        String token = server.loggedIn(PHONE, "Ms Li");
        server.createClass(token, "Sunny Kindergarten", "Rabbits");
        server.createClass(token, "Sunny Kindergarten", "Tigers");
        server.createClass(token, "Sunny Kindergarten", "Pandas");
        AppDevice device = AppDevice.launch();
        assertTrue(device.front() instanceof MainActivity);
        android.support.v4.view.ViewPager pager = device.front().findViewById(R.id.mainpagerecvp);
        // Three classes give three pages in the adapter.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Rabbits", ((TextView) onPage(device, R.id.tv_class_name)).getText().toString());
        assertEquals("Sunny Kindergarten", ((TextView) onPage(device, R.id.tv_kinder_name)).getText().toString());
        assertEquals(string(R.string.str_class_teacher_num, 1), ((TextView) onPage(device, R.id.tv_class_teacher)).getText().toString());
        assertEquals(string(R.string.str_class_no_box), ((TextView) onPage(device, R.id.tv_box_name)).getText().toString());
        pager.setCurrentItem(2);
        device.settle();
        // After moving to the last page, only it and its neighbour stay attached, as the pager
        // keeps one page on each side by default.
        assertEquals(2, pager.getChildCount());

        server.api.stop();
        // With the API stopped and no active network, the next launch must show the classes from
        // the cache.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        device = AppDevice.launch();
        assertEquals("Rabbits", ((TextView) onPage(device, R.id.tv_class_name)).getText().toString());
        tapOnPage(device, R.id.layout_class_notice);
        // Offline, both the notice entry on the page and the menu must give the no-network toast.
        assertEquals(string(R.string.str_error_no_network), ShadowToast.getTextOfLatestToast());
        device.tap(R.id.img_menu);
        assertEquals(string(R.string.str_error_no_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noClassShowsItsLayoutWithTheHintOnceAndTheDrawerOpensEachScreen() {
        server.loggedIn(PHONE, "Ms Li");
        AppDevice device = AppDevice.launch();
        assertEquals(View.VISIBLE, device.front().findViewById(R.id.layout_no_class).getVisibility());
        assertEquals(string(R.string.str_no_class_hint), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_msg)).getText().toString());
        // The second launch of the same install must show no dialog, so the no-class hint shows
        // once only.
        ShadowDialog.reset();
        AppDevice.launch();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Parallel arrays: drawer entry i must open screen i, and each screen is finished so the
        // next entry opens from the main screen.
        Class<?>[] screens = {JFActivity.class, AddClassActivity.class, TrainWebviewActivity.class, SettingActivity.class};
        int[] entries = {R.id.tv_jf_all, R.id.tv_class, R.id.tv_training, R.id.tv_setting};
        for (int i = 0; i < entries.length; i++) {
            device.tap(R.id.img_menu).tap(entries[i]);
            assertEquals(screens[i], device.front().getClass());
            device.front().finish();
            device.settle();
        }
    }

    @Test
    public void createAClassFromTheNoClassLayout() {
        server.loggedIn(PHONE, "Ms Li");
        AppDevice device = AppDevice.launch().tap(R.id.tv_create_class);
        assertTrue(device.front() instanceof CreateClassActivity);
        // The kindergarten name is checked before the class name, so an empty form gives the
        // kindergarten error first.
        device.tap(R.id.tv_create);
        assertEquals(string(R.string.str_error_input_kindername), ShadowToast.getTextOfLatestToast());
        device.type(R.id.ed_kindergarder, "Sunny Kindergarten").tap(R.id.tv_create);
        assertEquals(string(R.string.str_error_input_classname), ShadowToast.getTextOfLatestToast());
        device.type(R.id.ed_class_name, "Rabbits").tap(R.id.tv_create);

        assertTrue(device.front() instanceof MainActivity);
        assertEquals("Rabbits", ((TextView) onPage(device, R.id.tv_class_name)).getText().toString());
        // After creating, the title bar shows the new class's name as well as its page.
        assertEquals("Rabbits", ((TextView) device.front().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void createShowsTheServersRefusal() {
        String token = server.loggedIn(PHONE, "Ms Li");
        // Creates classes through the API until the server answers with a code other than 200, so
        // the app's next create hits the server's limit.
        for (int i = 0; ; i++) if (server.api.answer("Tclass/create", Map.of("token", token, "schoolname", "S", "name", "K" + i)).code != 200) break;
        AppDevice device = AppDevice.launch().tap(R.id.img_menu).tap(R.id.tv_class).tap(R.id.tv_create_class);
        device.type(R.id.ed_kindergarder, "Sunny").type(R.id.ed_class_name, "One more").tap(R.id.tv_create);
        // A refused create keeps the form open and shows the server's message.
        assertTrue(device.front() instanceof CreateClassActivity);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("classes at most"));
    }

    @Test
    public void joinAClassByAPictureOfItsQrCode() throws Exception {
        int classId = server.createClass(server.register("13700000002", "Ms Zhou"), "Sunny Kindergarten", "Pandas");
        server.loggedIn(PHONE, "Ms Li");
        AppDevice device = AppDevice.launch().tap(R.id.tv_scan_class);
        assertTrue(device.front() instanceof QRScanActivity);

        // A code with a web address is not a class code and must be rejected with the image error.
        scanPicture(device, "https://example.org/join?x=1");
        assertEquals(string(R.string.str_err_qrcode_img), ShadowToast.getTextOfLatestToast());
        device.settle().settle();
        scanPicture(device, null);
        assertEquals(string(R.string.str_err_qrcode_img), ShadowToast.getTextOfLatestToast());
        // The class code text is built from the same string resource the app uses, with the class
        // id filled in.
        scanPicture(device, string(R.string.str_class_qrcode_content, classId));

        assertTrue(device.front() instanceof MainActivity);
        assertEquals(string(R.string.str_join_class_suc), ShadowToast.getTextOfLatestToast());
        assertEquals("Pandas", ((TextView) onPage(device, R.id.tv_class_name)).getText().toString());
        // Joining adds the second teacher to the class, so the count reads 2.
        assertEquals(string(R.string.str_class_teacher_num, 2), ((TextView) onPage(device, R.id.tv_class_teacher)).getText().toString());
    }

    @Test
    public void joinWithAnUnknownClassShowsTheServersMessage() throws Exception {
        server.loggedIn(PHONE, "Ms Li");
        AppDevice device = AppDevice.launch().tap(R.id.img_menu).tap(R.id.tv_class).tap(R.id.tv_scan_class);
        scanPicture(device, "classid=999");
        // The scanner closes even when the server finds no such class, and the server's message
        // shows as the toast.
        assertFalse(device.front() instanceof QRScanActivity);
        assertEquals("No such class", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameTheClassAndTheSchool() {
        String token = server.loggedIn(PHONE, "Ms Li");
        server.createClass(token, "Sunny Kindergarten", "Rabbits");
        AppDevice device = AppDevice.launch();
        tapOnPage(device, R.id.img_edit);
        assertTrue(device.front() instanceof ClassSettingActivity);
        device.tap(R.id.img_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_class_name)).setText("");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(string(R.string.str_error_input_classname), ShadowToast.getTextOfLatestToast());

        device.tap(R.id.img_edit);
        // Confirming with the names unchanged must send nothing, so the server log keeps its size.
        int before = server.log.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        device.settle();
        assertEquals(before, server.log.size());

        device.tap(R.id.img_edit);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_class_name)).setText("Little Rabbits");
        ((TextView) dialog.findViewById(R.id.ed_kindergarder)).setText("Moon Kindergarten");
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.settle();
        // The settings screen shows the new name at once; the page and title on the main screen
        // are checked after going back.
        assertEquals("Little Rabbits", ((TextView) device.front().findViewById(R.id.tv_class)).getText().toString());

        device.front().finish();
        device.settle();
        assertEquals("Little Rabbits", ((TextView) onPage(device, R.id.tv_class_name)).getText().toString());
        assertEquals("Moon Kindergarten", ((TextView) onPage(device, R.id.tv_kinder_name)).getText().toString());
        assertEquals("Little Rabbits", ((TextView) device.front().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void leaveAClass() {
        String token = server.loggedIn(PHONE, "Ms Li");
        server.createClass(token, "Sunny Kindergarten", "Rabbits");
        AppDevice device = AppDevice.launch();
        tapOnPage(device, R.id.img_edit).tap(R.id.tv_exit_class);
        // The confirm message names the class being left.
        confirmDialog(device, string(R.string.str_exit_class_confirm, "Rabbits"));

        assertTrue(device.front() instanceof MainActivity);
        assertEquals(View.VISIBLE, device.front().findViewById(R.id.layout_no_class).getVisibility());
        // On the server side, listing the teacher's classes now answers 404.
        assertEquals(404, server.api.answer("Tclass/tlist", Map.of("token", token)).code);
    }
}
