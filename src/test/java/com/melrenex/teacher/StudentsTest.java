/*
 * Robolectric tests of the class's teacher and student screens, run against the replacement API
 * server that the rule starts fresh for each test. Each test first sets up server state (a
 * logged-in teacher, a class and any students or parents) and only then launches the app. It then
 * drives the screens and checks what they show, the toasts, the intents recorded in the device's
 * outside list and the data left on the server. The rows, collect and inRow helpers read
 * RecyclerView rows, and the timeline tests import them too. startWithAClass must run before
 * studentId, because both use the token and class id it stores.
 */
package com.melrenex.teacher;

import static com.melrenex.teacher.ClassesTest.confirmDialog;
import static com.melrenex.teacher.ClassesTest.onPage;
import static com.melrenex.teacher.ClassesTest.string;
import static com.melrenex.teacher.ClassesTest.tapOnPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melrenex.teacher.activity.ClassStudentListActivity;
import com.melrenex.teacher.activity.ClassTeacherListActivity;
import com.melrenex.teacher.activity.StudentDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StudentsTest {
    /**
     * The logged-in teacher's phone; it appears as that teacher's own row in the teacher list.
     */
    static final String PHONE = "13600000001";
    /**
     * The rule's before step resets the app's statics and points the app at a new server, so no
     * test sees another test's data.
     */
    @Rule public TestServer server = new TestServer();
    private String token;
    private int classId;

    /**
     * Server state is written before launch so that the first screens load it. Students are added
     * in argument order, and the list tests expect rows in that same order, for example Tom then
     * Ann.
     */
    private AppDevice startWithAClass(String... students) {
        token = server.loggedIn(PHONE, "Ms Li");
        classId = server.createClass(token, "Sunny Kindergarten", "Rabbits");
        for (String name : students)
            server.api.answer("Tclass/addstudent", Map.of("token", token, "classid", "" + classId, "name", name));
        return AppDevice.launch();
    }

    @SuppressWarnings("unchecked")
    private int studentId(String name) {
        // The id is read through Number so that any numeric type in the answer works; a name that
        // is not in the list fails the test with that name as the message.
        for (Map<String, Object> s : (List<Map<String, Object>>) server.api.answer("Tclass/slist", Map.of("token", token, "classid", "" + classId)).data)
            if (name.equals(s.get("name"))) return ((Number) s.get("id")).intValue();
        throw new AssertionError(name);
    }

    /** The texts of each row of the list. */
    static List<List<String>> rows(AppDevice device, int listId) {
        // A RecyclerView has children only for laid-out rows, so rows off screen are missing and
        // callers scroll first to see them.
        RecyclerView list = device.front().findViewById(listId);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees add nothing, so a button that is not shown, such as Call on the
        // teacher's own row, is absent from the texts.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so a row holds only visible, non-empty strings in depth-first
        // layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), texts);
    }

    static View inRow(AppDevice device, int listId, int row, int id) {
        // row is the index among laid-out children, which matches the adapter position only while
        // the list is scrolled to its top.
        return ((RecyclerView) device.front().findViewById(listId)).getChildAt(row).findViewById(id);
    }

    @Test
    public void teachersOfTheClassWithACallButtonOnOthersRows() {
        AppDevice device = startWithAClass();
        String other = server.register("13600000002", "Ms Zhou");
        // A second teacher joins the class so the list has a row that is not the logged-in
        // teacher's own.
        server.api.answer("Tclass/joinclass", Map.of("token", other, "classid", "" + classId));
        tapOnPage(device, R.id.layout_class_teacher);
        assertTrue(device.front() instanceof ClassTeacherListActivity);
        // Only the other teacher's row includes Call; the own row shows just the name and phone.
        assertEquals(List.of(List.of("Ms Li", PHONE), List.of("Ms Zhou", "13600000002", "Call")), rows(device, R.id.teacher_list));

        inRow(device, R.id.teacher_list, 1, R.id.img_call).performClick();
        device.settle();
        // The app's outgoing intents are recorded in order, so the last entry is the one the tap
        // produced.
        Intent call = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13600000002", call.getDataString());

        // Without the server the list warns and closes.
        device.front().finish();
        // With the server stopped, opening the list again must fail; the earlier list is finished
        // first so that it cannot be mistaken for a new one.
        server.api.stop();
        tapOnPage(device.settle(), R.id.layout_class_teacher);
        assertEquals(string(R.string.str_error_network), ShadowToast.getTextOfLatestToast());
        assertFalse(device.front() instanceof ClassTeacherListActivity);
    }

    @Test
    public void addAStudentByName() {
        AppDevice device = startWithAClass();
        tapOnPage(device, R.id.layout_class_student);
        assertTrue(device.front() instanceof ClassStudentListActivity);
        // The add button stays disabled until the name field has text.
        assertFalse(device.front().findViewById(R.id.tv_add_student).isEnabled());
        // Three spaces enable the button but still count as no name, so a toast appears and no
        // student is added.
        device.type(R.id.et_student_name, "   ");
        device.front().findViewById(R.id.tv_add_student).performClick();
        assertEquals(string(R.string.str_err_input_student_name), ShadowToast.getTextOfLatestToast());

        device.type(R.id.et_student_name, "Tom").tap(R.id.tv_add_student);
        assertEquals(List.of(List.of("Tom")), rows(device, R.id.student_list));
        // After a successful add the name field is cleared for the next student.
        assertEquals("", ((TextView) device.front().findViewById(R.id.et_student_name)).getText().toString());
        // A new launch reads the class again, so the student count on the main page shows 1.
        device = AppDevice.launch();
        assertEquals(string(R.string.str_class_student_num, 1), ((TextView) onPage(device, R.id.tv_class_student)).getText().toString());
    }

    @Test
    public void viewAStudentAndCallAParent() {
        AppDevice device = startWithAClass("Tom");
        // Going by the asserts below, this parent lights the mom icon and not the dad icon on the
        // student's row.
        server.api.store.parentJoins(studentId("Tom"), 2, "Mrs Chen", "13500000009", "2021-05-06");
        tapOnPage(device, R.id.layout_class_student);
        assertTrue(inRow(device, R.id.student_list, 0, R.id.img_mom).isActivated());
        assertFalse(inRow(device, R.id.student_list, 0, R.id.img_dad).isActivated());
        inRow(device, R.id.student_list, 0, R.id.layout_container).performClick();
        device.settle();

        assertTrue(device.front() instanceof StudentDetailActivity);
        assertEquals("2021-05-06", ((TextView) device.front().findViewById(R.id.tv_student_birth)).getText().toString());
        inRow(device, R.id.recycle_relations, 0, R.id.img_call).performClick();
        device.settle();
        // The call button on the student's first relation row dials that parent's phone.
        assertEquals("tel:13500000009", device.outside.get(device.outside.size() - 1).getDataString());
    }

    @Test
    public void renameAStudent() {
        AppDevice device = startWithAClass("Tom", "Ann");
        tapOnPage(device, R.id.layout_class_student);
        inRow(device, R.id.student_list, 0, R.id.layout_container).performClick();
        device.settle().tap(R.id.img_menu);
        ProfileTest.tapInPopup(device, R.id.tv_chg_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_user_name)).setText("");
        // An empty name keeps the dialog open and shows a toast instead of saving.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.str_input_real_name), ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.ed_user_name)).setText("Tommy");
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.settle();

        assertEquals("Tommy", ((TextView) device.front().findViewById(R.id.tv_student_name)).getText().toString());
        device.front().finish();
        device.settle();
        // Back in the list, the renamed student keeps first place and the other row is unchanged.
        assertEquals(List.of(List.of("Tommy"), List.of("Ann")), rows(device, R.id.student_list));
    }

    @Test
    public void deleteStudentsAndTheLastClosesTheList() {
        AppDevice device = startWithAClass("Tom", "Ann");
        tapOnPage(device, R.id.layout_class_student);
        for (String name : new String[]{"Tom", "Ann"}) {
            // Ann's details do not come; her name in the list serves.
            if (name.equals("Ann")) server.api.failing.add("Tstudent/read");
            // Row 0 is used both times because the first delete removes Tom and leaves Ann at the
            // top.
            inRow(device, R.id.student_list, 0, R.id.layout_container).performClick();
            device.settle().tap(R.id.img_menu);
            ProfileTest.tapInPopup(device, R.id.tv_del_student);
            confirmDialog(device, string(R.string.str_student_del_content, name));
            if (name.equals("Tom")) {
                assertTrue(device.front() instanceof ClassStudentListActivity);
                assertEquals(List.of(List.of("Ann")), rows(device, R.id.student_list));
            }
        }
        // Deleting the last student closes the list screen, and the server's list for the class is
        // empty.
        assertFalse(device.front() instanceof ClassStudentListActivity);
        assertEquals(List.of(), server.api.answer("Tclass/slist", Map.of("token", token, "classid", "" + classId)).data);
    }

    private static void touch(View window, int action, float x, float y, long down) {
        // Every event of one gesture carries the same down time; the event is recycled back to the
        // pool after dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipeAParentRowToRemoveTheParent() {
        AppDevice device = startWithAClass("Tom");
        server.api.store.parentJoins(studentId("Tom"), 1, "Mr Chen", "13500000008", "2021-05-06");
        tapOnPage(device, R.id.layout_class_student);
        inRow(device, R.id.student_list, 0, R.id.layout_container).performClick();
        device.settle();

        View row = inRow(device, R.id.recycle_relations, 0, R.id.layout_front);
        View window = device.front().getWindow().getDecorView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Touches run along the row's vertical middle, in window coordinates taken from
        // getLocationInWindow.
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The swipe starts 10 px inside the row's right edge and moves left 40 px per step; after
        // five steps it is at width - 210, where it lifts, 200 px from the start.
        touch(window, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() - 10, y, down);
        for (int step = 1; step <= 5; step++) touch(window, MotionEvent.ACTION_MOVE, at[0] + row.getWidth() - 10 - step * 40, y, down);
        touch(window, MotionEvent.ACTION_UP, at[0] + row.getWidth() - 210, y, down);
        // A negative translation shows the front layer slid left, uncovering the delete button
        // behind it.
        assertTrue(row.getTranslationX() < 0);

        View delete = inRow(device, R.id.recycle_relations, 0, R.id.tv_del);
        delete.getLocationInWindow(at);
        down = SystemClock.uptimeMillis();
        // Down and up at the delete button's centre, both on the same row-middle y, make a tap on
        // the uncovered button.
        touch(window, MotionEvent.ACTION_DOWN, at[0] + delete.getWidth() / 2f, y, down);
        touch(window, MotionEvent.ACTION_UP, at[0] + delete.getWidth() / 2f, y, down);
        device.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation names the dad relation and the student, which fits the parent added
        // with relation 1 above.
        assertEquals(string(R.string.str_student_del_dad, "Tom"), ((TextView) dialog.findViewById(R.id.tv_del_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.settle();

        assertEquals(0, ((RecyclerView) device.front().findViewById(R.id.recycle_relations)).getChildCount());
        device.front().finish();
        device.settle();
        // After the parent is removed, the student list no longer lights the dad icon for Tom.
        assertFalse(inRow(device, R.id.student_list, 0, R.id.img_dad).isActivated());
    }
}
