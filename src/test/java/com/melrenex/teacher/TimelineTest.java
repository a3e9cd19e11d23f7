/*
 * Robolectric tests of the class photo timeline: browsing posts, posting pictures with text and a
 * tag, deleting posts and viewing pictures full screen. Posts by this teacher or a second one are
 * made directly on the server; the pictures to post are written to the DCIM folder before launch
 * so the picker lists them. The picker is the latest AlertDialog: pick ticks items and confirms,
 * and the post screen counts its picture tiles. Server failures are forced per API path through
 * the failing list and through the store's upload limit, and the tests check the toasts and the
 * screen the app is left on.
 */
package com.melrenex.teacher;

import static com.melrenex.teacher.ClassesTest.confirmDialog;
import static com.melrenex.teacher.ClassesTest.string;
import static com.melrenex.teacher.ClassesTest.tapOnPage;
import static com.melrenex.teacher.StudentsTest.inRow;
import static com.melrenex.teacher.StudentsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrenex.teacher.activity.BrowserClassTimelinePicsActivity;
import com.melrenex.teacher.activity.ClassTimelineActivity;
import com.melrenex.teacher.activity.PostTimelineActivity;
import com.melrenex.teacher.popwin.JFPopwindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    static final String PHONE = "13200000001";
    @Rule public TestServer server = new TestServer();
    private String token;
    private int classId;

    /**
     * Server state is written before launch so the main page loads the class on its first start.
     */
    private AppDevice startWithAClass() {
        token = server.loggedIn(PHONE, "Ms Li");
        classId = server.createClass(token, "Sunny Kindergarten", "Rabbits");
        return AppDevice.launch();
    }

    /** A post made on the server, as another phone would; its pictures are served by the server. */
    private void post(String teacherToken, String text, int pictures) {
        StringBuilder urls = new StringBuilder();
        // For pictures = 2 this builds "<url>static/homework/0.png","<url>static/homework/1.png":
        // each URL is quoted, and a comma comes before every one after the first.
        for (int i = 0; i < pictures; i++) urls.append(i == 0 ? "" : ",").append('"').append(server.api.url()).append("static/homework/").append(i).append(".png\"");
        // The text is spliced into the JSON without escaping, so callers pass plain words with no
        // quotes.
        String json = "{\"classid\":" + classId + ",\"desc\":\"" + text + "\",\"tags\":[\"Art\"],\"pics\":[" + urls + "]}";
        // A 200 code confirms that the post exists before the app ever reads the timeline.
        assertEquals(200, server.api.answer("Tphoto/create", Map.of("token", teacherToken, "json", json)).code);
    }

    private String otherTeacher() {
        String other = server.register("13200000002", "Ms Zhou");
        // Joining the class makes this teacher's posts part of the same class timeline.
        server.api.answer("Tclass/joinclass", Map.of("token", other, "classid", "" + classId));
        return other;
    }

    /** Ticks the pictures at the positions in the picker's list and confirms. */
    static void pick(AppDevice device, int... positions) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView list = picker.getListView();
        // Clicking through the list with an adapter view ticks each position in the order given.
        for (int position : positions) list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming closes the picker, and settle lets the post screen take the picked files.
        device.settle();
    }

    static File photo(String name, int color) throws Exception {
        // The file goes into external storage's DCIM folder, where the picker looks for photos.
        return TestServer.picture(new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM), name), color);
    }

    private int pictureTiles(AppDevice device) {
        // This counts adapter items, not laid-out rows; the tests show one tile more than the
        // pictures picked, for example 2 pictures give 3 tiles.
        return ((RecyclerView) device.front().findViewById(R.id.recycle_selected_pics)).getAdapter().getItemCount();
    }

    @Test
    public void browseTheClassTimelineAndOnlyMyPosts() {
        AppDevice device = startWithAClass();
        post(otherTeacher(), "Painting day", 2);
        post(token, "Sports day", 1);
        tapOnPage(device, R.id.layout_class_pics);
        assertTrue(device.front() instanceof ClassTimelineActivity);
        List<List<String>> rows = rows(device, R.id.layoutRecyclePics);
        // The later post comes first, and only the logged-in teacher's own post carries the delete
        // text.
        assertTrue(rows.toString(), rows.get(0).containsAll(List.of("Sports day", "Ms Li", "#Art", string(R.string.str_delete))));
        ((RecyclerView) device.front().findViewById(R.id.layoutRecyclePics)).scrollToPosition(1);
        rows = rows(device.settle(), R.id.layoutRecyclePics);
        List<String> other = rows.get(rows.size() - 1);
        assertTrue(rows.toString(), other.containsAll(List.of("Painting day", "Ms Zhou")) && !other.contains(string(R.string.str_delete)));
        // The other teacher's post has its two pictures in a nested grid in the same row.
        RecyclerView grid = ((RecyclerView) device.front().findViewById(R.id.layoutRecyclePics)).getChildAt(rows.size() - 1).findViewById(R.id.layout_postpics);
        assertEquals(2, grid.getAdapter().getItemCount());

        // The type toggle filters to the teacher's own posts, leaving one row.
        device.tap(R.id.tv_change_type);
        assertEquals(1, rows(device, R.id.layoutRecyclePics).size());
        assertTrue(rows(device, R.id.layoutRecyclePics).get(0).contains("Sports day"));
    }

    @Test
    public void anEmptyTimelineSaysSo() {
        AppDevice device = startWithAClass();
        tapOnPage(device, R.id.layout_class_pics);
        // Opening a class with no posts gives a toast saying so.
        assertEquals(string(R.string.str_class_pics_none), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postPhotosWithTextAndATag() throws Exception {
        photo("a.jpg", 0xffcc3333);
        photo("b.jpg", 0xff33cc33);
        photo("c.jpg", 0xff3333cc);
        AppDevice device = startWithAClass();
        tapOnPage(device, R.id.layout_class_pics).tap(R.id.img_post);
        // Two of the three photos are picked, which makes 3 tiles including the add tile.
        pick(device, 0, 1);
        assertTrue(device.front() instanceof PostTimelineActivity);
        assertEquals(3, pictureTiles(device));

        // Tile 2 is the add tile; tapping it opens the picker again, and the third photo brings
        // the count to 4.
        inRow(device, R.id.recycle_selected_pics, 2, R.id.layout_container).performClick();
        pick(device, 2);
        assertEquals(4, pictureTiles(device));
        // Deleting tile 1 leaves 2 pictures plus the add tile, 3 in all.
        inRow(device, R.id.recycle_selected_pics, 1, R.id.iv_del).performClick();
        device.settle();
        assertEquals(3, pictureTiles(device));

        inRow(device, R.id.recycle_selected_pics, 1, R.id.layout_container).performClick();
        device.settle();
        assertTrue(device.front() instanceof BrowserClassTimelinePicsActivity);
        // Tile 1 is the second of the two pictures, so the browser shows index 2 of 2.
        assertTrue(AppDevice.texts(device.front()).contains(string(R.string.str_browser_class_idx, 2, 2)));
        device.front().finish();
        device.settle();

        ((android.view.ViewGroup) device.front().findViewById(R.id.layout_tags)).getChildAt(0).performClick();
        device.type(R.id.et_post_content, "Our garden").tap(R.id.tv_post);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof JFPopwindow);

        // The popup closes itself three seconds after it shows, and the post screen with it.
        device.settle();
        assertTrue(device.front() instanceof ClassTimelineActivity);
        List<String> row = rows(device, R.id.layoutRecyclePics).get(0);
        // The expected tag text is read from the app's tag array, so the check follows its first
        // entry.
        String firstTag = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.arrays_post_tags)[0];
        assertTrue(row.toString(), row.containsAll(List.of("Our garden", "#" + firstTag)));
        @SuppressWarnings("unchecked")
        Map<String, Object> timeline = (Map<String, Object>) server.api.answer("Tphoto/read", Map.of("token", token, "classid", "" + classId)).data;
        @SuppressWarnings("unchecked")
        List<String> urls = (List<String>) ((List<Map<String, Object>>) timeline.get("timeline")).get(0).get("url");
        assertEquals(2, urls.size());
        // Each URL's last path segment names a file that the server really stored, so both uploads
        // reached it.
        for (String url : urls) assertNotNull(server.api.store.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void postChecksPicturesLeavingAndUploadFailures() throws Exception {
        photo("a.jpg", 0xffcc3333);
        AppDevice device = startWithAClass();
        tapOnPage(device, R.id.layout_class_pics).tap(R.id.img_post);
        pick(device, 0);
        // With a limit of 100 the picture's upload fails; the post screen stays open with a toast.
        server.api.store.uploadLimit = 100;
        device.tap(R.id.tv_post);
        assertEquals(string(R.string.str_post_class_pics_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(device.front() instanceof PostTimelineActivity);
        // 2 << 20 is 2,097,152, large enough for the picture, so the next failure comes from the
        // upload token call instead.
        server.api.store.uploadLimit = 2 << 20;
        server.api.failing.add("Tqiniu/gettoken");
        device.tap(R.id.tv_post);
        assertEquals(string(R.string.str_error_network), ShadowToast.getTextOfLatestToast());
        server.api.failing.clear();
        server.api.failing.add("Tphoto/create");
        device.tap(R.id.tv_post);
        // A failing post request shows the server's status text as the toast.
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertTrue(device.front() instanceof PostTimelineActivity);

        inRow(device, R.id.recycle_selected_pics, 0, R.id.iv_del).performClick();
        device.settle().tap(R.id.tv_post);
        // With the only picture removed, posting is refused before any request is made.
        assertEquals(string(R.string.str_error_no_upload_pics), ShadowToast.getTextOfLatestToast());

        // Back does not leave straight away; it asks for confirmation, and confirming returns to
        // the timeline.
        device.front().onBackPressed();
        assertTrue(device.front() instanceof PostTimelineActivity);
        confirmDialog(device, string(R.string.str_post_pics_cancel));
        assertTrue(device.front() instanceof ClassTimelineActivity);
    }

    @Test
    public void deleteMyPostAndViewPhotosFullScreen() {
        AppDevice device = startWithAClass();
        post(token, "Sports day", 3);
        post(token, "Music day", 1);
        tapOnPage(device, R.id.layout_class_pics);

        // Row 1 is the older post with three pictures, and its second picture is tapped.
        RecyclerView grid = (RecyclerView) inRow(device, R.id.layoutRecyclePics, 1, R.id.layout_postpics);
        grid.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        device.settle();
        assertTrue(device.front() instanceof BrowserClassTimelinePicsActivity);
        assertTrue(AppDevice.texts(device.front()).contains(string(R.string.str_browser_class_idx, 2, 3)));
        assertTrue(device.front().findViewById(R.id.picvp).getHeight() > 0);
        ((ViewPager) device.front().findViewById(R.id.picvp)).setCurrentItem(2, true);
        device.settle();
        assertTrue(AppDevice.texts(device.front()).contains(string(R.string.str_browser_class_idx, 3, 3)));
        device.front().finish();
        device.settle();

        // Row 0 is the newer post, so deleting it leaves only the three-picture post.
        inRow(device, R.id.layoutRecyclePics, 0, R.id.tv_del_pics).performClick();
        confirmDialog(device, string(R.string.str_del_classpics));
        assertEquals(1, rows(device, R.id.layoutRecyclePics).size());
        assertTrue(rows(device, R.id.layoutRecyclePics).get(0).contains("Sports day"));
        device.front().finish();
        device.settle();
        // Reopening the timeline loads it from the server again; one row shows that the delete
        // reached it.
        tapOnPage(device, R.id.layout_class_pics);
        assertEquals(1, rows(device, R.id.layoutRecyclePics).size());
    }
}
