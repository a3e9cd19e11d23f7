/*
 * Drives the class notice and homework screens under Robolectric against a TestServer. The tests
 * cover sending notices, paging and withdrawing in the history, the homework flow that needs a
 * bound box, and the combined work-and-notice screen. startWithAClass must run first in each test:
 * it stores the login token and class id in fields that notice() then uses to seed notices through
 * the API. Server failures come from adding routes to the failing set or from pointing the app at
 * a closed port, and are cleared before the next step that must succeed.
 */
package com.melrenex.teacher;

import static com.melrenex.teacher.ClassesTest.string;
import static com.melrenex.teacher.ClassesTest.tapOnPage;
import static com.melrenex.teacher.StudentsTest.inRow;
import static com.melrenex.teacher.StudentsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrenex.teacher.activity.ClassNoticeHistoryActivity;
import com.melrenex.teacher.activity.ClassNoticeSendActivity;
import com.melrenex.teacher.activity.ClassWorkHistoryActivity;
import com.melrenex.teacher.activity.ClassWorkNoticeHistoryActivity;
import com.melrenex.teacher.activity.ClassWorkNoticeSendActivity;
import com.melrenex.teacher.activity.ClassWorkSendActivity;
import com.melrenex.teacher.activity.WorkDetailActivity;
import com.melrenex.teacher.popwin.JFPopwindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    static final String PHONE = "13300000001";
    @Rule public TestServer server = new TestServer();
    /**
     * Set by startWithAClass; they stay null and 0 until it runs.
     */
    private String token;
    private int classId;

    private AppDevice startWithAClass(boolean box) {
        token = server.loggedIn(PHONE, "Ms Li");
        classId = server.createClass(token, "Sunny Kindergarten", "Rabbits");
        // Binding a box is optional here; the homework screens need one.
        if (box) server.api.answer("Tbox/bind", Map.of("token", token, "classid", "" + classId, "mac", "AA:BB", "apname", "BOX-1"));
        return AppDevice.launch();
    }

    private void notice(String teacherToken, String text) {
        // Seeds a notice straight through the API as the given teacher, and fails the test unless
        // the server answers 200.
        assertEquals(200, server.api.answer("Tdyn/create", Map.of("token", teacherToken, "classid", "" + classId, "content", text)).code);
    }

    static String text(AppDevice device, int id) {
        return ((TextView) device.front().findViewById(id)).getText().toString();
    }

    /** Flings the list to its end and lets it come to rest, as a user would. */
    static AppDevice scrollToEnd(AppDevice device, int listId) {
        RecyclerView list = device.front().findViewById(listId);
        // Scrolling to the last item is what makes the history ask for its next page; settle lets
        // the request and the list update finish.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        return device.settle();
    }

    @Test
    public void sendANotice() {
        AppDevice device = startWithAClass(false);
        tapOnPage(device, R.id.layout_class_notice);
        assertTrue(device.front() instanceof ClassNoticeSendActivity);
        assertFalse(device.front().findViewById(R.id.tv_send_notice).isEnabled());
        // Whitespace alone keeps the send button disabled.
        device.type(R.id.et_notice, "   ");
        assertFalse(device.front().findViewById(R.id.tv_send_notice).isEnabled());

        device.type(R.id.et_notice, "Picnic on Friday").tap(R.id.tv_send_notice);
        assertEquals("Notice sent", ShadowToast.getTextOfLatestToast());
        // A successful send empties the field.
        assertEquals("", text(device, R.id.et_notice));
        // performClick runs the listener even on the now-disabled button, which reaches the
        // empty-text check.
        device.front().findViewById(R.id.tv_send_notice).performClick();
        assertEquals(string(R.string.str_error_notice_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyPagesByTwentyAndWithdrawsOnlyMyOwnNotice() {
        AppDevice device = startWithAClass(false);
        // A second teacher joins the class and posts one notice first, so with 21 own notices the
        // class has 22, and the oldest is the other teacher's.
        String other = server.register("13300000002", "Ms Zhou");
        server.api.answer("Tclass/joinclass", Map.of("token", other, "classid", "" + classId));
        notice(other, "From Ms Zhou");
        for (int i = 1; i <= 21; i++) notice(token, "Notice " + i);
        tapOnPage(device, R.id.layout_class_notice).tap(R.id.tv_history);
        assertTrue(device.reached().toString(), device.front() instanceof ClassNoticeHistoryActivity);
        RecyclerView list = device.front().findViewById(R.id.recycle_data);
        // The first page holds 20 notices.
        assertEquals(20, list.getAdapter().getItemCount());

        scrollToEnd(device, R.id.recycle_data);
        // At the end, the list holds all 22 notices plus one further item; a second fling adds
        // nothing, as no page is left.
        assertEquals(22 + 1, list.getAdapter().getItemCount());
        scrollToEnd(device, R.id.recycle_data);
        assertEquals(22 + 1, list.getAdapter().getItemCount());
        // The row above the last child is the oldest notice; it belongs to the other teacher and
        // has no withdraw button.
        List<String> last = rows(device, R.id.recycle_data).get(list.getChildCount() - 2);
        assertTrue(last.toString(), last.contains("From Ms Zhou") && !last.contains(string(R.string.str_withdraw)));

        list.scrollToPosition(0);
        device.settle();
        // Newest first: the top row is the last notice sent.
        assertEquals("Notice 21", ((TextView) inRow(device, R.id.recycle_data, 0, R.id.tv_item_content)).getText().toString());
        inRow(device, R.id.recycle_data, 0, R.id.tv_withdraw).performClick();
        ClassesTest.confirmDialog(device, string(R.string.str_del_notice_dlg));
        // After the confirm, the withdrawn notice leaves the list and the next one moves up.
        assertEquals("Notice withdrawn", ShadowToast.getTextOfLatestToast());
        assertEquals("Notice 20", ((TextView) inRow(device, R.id.recycle_data, 0, R.id.tv_item_content)).getText().toString());

        device.front().finish();
        device.settle();
        // With no active network and a stopped server, the reopened history shows a copy kept from
        // an earlier load, still led by the withdrawn notice.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.api.stop();
        device.tap(R.id.tv_history);
        assertEquals("Notice 21", ((TextView) inRow(device, R.id.recycle_data, 0, R.id.tv_item_content)).getText().toString());
    }

    @Test
    public void noNoticesYetSaysSo() {
        AppDevice device = startWithAClass(false);
        tapOnPage(device, R.id.layout_class_notice).tap(R.id.tv_history);
        // An empty history gives a toast with the str_class_pics_none text.
        assertEquals(string(R.string.str_class_pics_none), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeworkNeedsABoundBox() {
        AppDevice device = startWithAClass(false);
        tapOnPage(device, R.id.layout_class_work);
        // Without a bound box, the homework entry toasts and does not open the send screen.
        assertEquals(string(R.string.str_error_bind_box_first), ShadowToast.getTextOfLatestToast());
        assertFalse(device.front() instanceof ClassWorkSendActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as on a phone, so the homework card fits the screen
    public void sendTodaysHomeworkThenItsHistoryAndDetail() {
        AppDevice device = startWithAClass(true);
        tapOnPage(device, R.id.layout_class_work);
        assertTrue(device.front() instanceof ClassWorkSendActivity);
        // A new homework is dated today, its detail text is filled in, and send is enabled.
        assertEquals(string(R.string.str_work_today), text(device, R.id.tv_work_date));
        String title = text(device, R.id.tv_work_title);
        String detail = text(device, R.id.tv_class_detail);
        assertFalse(detail.isEmpty());
        assertTrue(device.front().findViewById(R.id.tv_send_work).isEnabled());

        // Sending disables the button, relabels it as sent and shows a JFPopwindow.
        device.tap(R.id.tv_send_work);
        assertFalse(device.front().findViewById(R.id.tv_send_work).isEnabled());
        assertEquals(string(R.string.str_work_sended), text(device, R.id.tv_send_work));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof JFPopwindow);

        device.front().finish();
        device.settle();
        tapOnPage(device, R.id.layout_class_work);
        // When the screen is reopened, send stays disabled for the homework already sent.
        assertFalse(device.front().findViewById(R.id.tv_send_work).isEnabled());

        device.tap(R.id.tv_history);
        assertTrue(device.front() instanceof ClassWorkHistoryActivity);
        // The history row and the detail screen show the same title and text as the send screen.
        assertEquals(detail, ((TextView) inRow(device, R.id.recycle_data, 0, R.id.tv_item_content)).getText().toString());
        inRow(device, R.id.recycle_data, 0, R.id.layout_work_content).performClick();
        device.settle();
        assertTrue(device.front() instanceof WorkDetailActivity);
        assertEquals(title, text(device, R.id.tv_work_title));
        assertEquals(detail, text(device, R.id.tv_class_detail));
    }

    @Test
    public void bothHistoriesOfTheWorkAndNoticeScreenOutlastServerErrors() throws Exception {
        AppDevice device = startWithAClass(true);
        for (int i = 1; i <= 22; i++) notice(token, "Notice " + i);
        // Routes in the failing set get an HTTP error from the server, so the work history list
        // fails when the history opens.
        server.api.failing.add("Twork/lists");
        tapOnPage(device, R.id.layout_class_notice);
        // The combined screen is started directly from the notice screen.
        device.front().startActivity(new Intent(device.front(), ClassWorkNoticeSendActivity.class));
        device.settle().tap(R.id.tv_notice).tap(R.id.tv_history);
        assertTrue(device.front() instanceof ClassWorkNoticeHistoryActivity);
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        // Switches to the notice tab; the visible child of the content layout holds that tab's
        // list.
        device.tap(R.id.tv_notice);
        android.view.ViewGroup content = device.front().findViewById(R.id.layout_content);
        RecyclerView list = null;
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i).isShown()) list = content.getChildAt(i).findViewById(R.id.recycle_data);
        // The first page of the 22 notices holds 20.
        assertEquals(20, list.getAdapter().getItemCount());

        // The next page fails with an HTTP error, then without a server; it comes once the server is back.
        server.api.failing.add("Tdyn/lists");
        // Reaching position 19, the end of the first page, asks for the next page, which fails.
        list.smoothScrollToPosition(19);
        device.settle();
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        // Clearing the failures and scrolling back to the top lets the next fling to the end ask
        // again.
        server.api.failing.clear();
        list.scrollToPosition(0);
        device.settle();
        // The socket holds a free port only inside the try, so once it is closed a connection to
        // that port is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("teacher.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
        assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
        // Restoring the server URL lets the page load; the one extra item beyond the notices, when
        // present, is subtracted before comparing with 22.
        System.setProperty("teacher.api.url", server.api.url());
        list.scrollToPosition(0);
        device.settle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
        assertEquals(22, list.getAdapter().getItemCount() - (list.getAdapter().getItemCount() > 22 ? 1 : 0));

        // Withdrawing while the delete route fails toasts the error and keeps the notice at the
        // top.
        server.api.failing.add("Tdyn/delete");
        list.scrollToPosition(0);
        device.settle();
        list.getChildAt(0).findViewById(R.id.tv_withdraw).performClick();
        ClassesTest.confirmDialog(device, string(R.string.str_del_notice_dlg));
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals("Notice 22", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_content)).getText().toString());
    }

    @Test
    public void workAndNoticeScreenSendsANoticeAndShowsBothHistories() {
        AppDevice device = startWithAClass(true);
        // Seeds a notice and a homework before the screen opens.
        notice(token, "Earlier notice");
        server.api.answer("Twork/create", Map.of("token", token, "classid", "" + classId));
        tapOnPage(device, R.id.layout_class_notice);
        device.front().startActivity(new Intent(device.front(), ClassWorkNoticeSendActivity.class));
        // tv_notice switches the combined screen to its notice tab.
        device.settle().tap(R.id.tv_notice);
        assertTrue(device.front() instanceof ClassWorkNoticeSendActivity);
        device.type(R.id.et_notice, "Bring hats").tap(R.id.tv_send_notice);
        assertEquals("Notice sent", ShadowToast.getTextOfLatestToast());

        device.tap(R.id.tv_history);
        assertTrue(device.front() instanceof ClassWorkNoticeHistoryActivity);
        // The history opens on the work tab, whose rows offer details; its notice tab lists both
        // the new and the earlier notice.
        assertTrue(AppDevice.texts(device.front()).contains(string(R.string.str_details)));
        device.tap(R.id.tv_notice);
        assertTrue(AppDevice.texts(device.front()).contains("Bring hats"));
        assertTrue(AppDevice.texts(device.front()).contains("Earlier notice"));
    }
}
