/*
 * Drives the teacher app under Robolectric through its curriculum and course-library screens, and
 * checks what they show against the curriculum.json asset and the stub course files.
 * startWithAStoredCourse sets up each case in a fixed order: a stored login on the TestServer, a
 * class bound to a box, the grade-1 course checksum saved under the box name, the course files
 * unpacked, and only then the app launch. openCurriculum, tapMonday and card then walk the
 * screens. Between steps, tests change shared state: SPUtil values, the DatabaseManager singleton
 * and files on disk. The rule gives each test a fresh TestServer.
 */
package com.melrenex.teacher;

import static com.melrenex.teacher.ClassesTest.string;
import static com.melrenex.teacher.ClassesTest.tapOnPage;
import static com.melrenex.teacher.NoticesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrenex.teacher.activity.ClassDetailActivity;
import com.melrenex.teacher.activity.CourseContentActivity;
import com.melrenex.teacher.activity.CourseDetailActivity;
import com.melrenex.teacher.activity.CourseResActivity;
import com.melrenex.teacher.activity.CurriculumActivity;
import com.melrenex.teacher.activity.QRScanActivity;
import com.melrenex.teacher.activity.DetectJsonFileActivity;
import com.melrenex.teacher.activity.FragmentResCourseType;
import com.melrenex.teacher.activity.StartClassBindActivity;
import com.melrenex.teacher.adapter.CourseTabPageIndicatorAdapter;
import com.melrenex.teacher.db.DatabaseManager;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.SPUtil;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CurriculumTest {
    /**
     * BOX is both the access-point name sent when binding and the SPUtil key under which the
     * course checksum is kept.
     */
    static final String PHONE = "13000000001";
    static final String BOX = "BOX-1";
    /**
     * JUnit builds a new TestServer for each test; the static helpers take it as an argument
     * rather than reading this field.
     */
    @Rule public TestServer server = new TestServer();

    /** The curriculum asset's entry for grade 1. */
    static JsonObject grade(int grade) throws Exception {
        // Read straight from the module's asset file on disk; allcontent is zero-based, so grade 1
        // maps to index 0 and grade 3 to index 2.
        JsonObject curriculum = new Gson().fromJson(new FileReader("src/main/assets/curriculum.json"), JsonObject.class);
        return curriculum.getAsJsonArray("allcontent").get(grade - 1).getAsJsonObject();
    }

    /** Logs in with a class whose box holds the course of grade 1, stored on the phone as the box gave it. */
    static AppDevice startWithAStoredCourse(TestServer server) throws Exception {
        // loggedIn stores a login, so the launch at the end goes past the login screen.
        String token = server.loggedIn(PHONE, "Ms Li");
        int classId = server.createClass(token, "Sunny Kindergarten", "Rabbits");
        server.api.answer("Tbox/bind", Map.of("token", token, "classid", "" + classId, "mac", "A1B2C3", "apname", BOX));
        // The stored checksum equals the asset's courseMD5, which makes the stored course match
        // the curriculum; a test that stores another value sees every day empty.
        SPUtil.getInstance().setValue(BOX, grade(1).get("courseMD5").getAsString());
        // The course files must be in place before the launch so the screens find them when they
        // first read them.
        TestServer.unpackCourse(BOX);
        return AppDevice.launch();
    }

    /** Class page, start, then the notes button, as a teacher reads the notes without the box. */
    static AppDevice openCurriculum(AppDevice device) {
        // With no box connected, starting a class lands on the bind screen, whose notes button
        // opens the curriculum without a box.
        tapOnPage(device, R.id.layout_class_start);
        assertTrue(device.front() instanceof StartClassBindActivity);
        return device.tap(R.id.btn_note);
    }

    /** Taps the Monday of the week the calendar shows; returns that day's entry in the asset. */
    static JsonObject tapMonday(AppDevice device) throws Exception {
        ViewGroup week = device.front().findViewById(R.id.weekCalendar);
        // The calendar's first child is the Monday of the shown week.
        week.getChildAt(0).performClick();
        device.settle();
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        DateTime start = DateTime.parse("2026-12-14"), end = DateTime.parse("2027-01-08");
        // The calendar shows the week of the range start when today lies outside the range,
        // otherwise today's week; both bounds count as inside.
        DateTime shown = today.isBefore(start) || today.isAfter(end) ? start : today;
        // Joda numbers Monday 1 to Sunday 7, so a Thursday (4) steps back three days and a Monday
        // steps back none.
        String monday = shown.minusDays(shown.getDayOfWeek() - 1).toString("yyyy-MM-dd");
        for (com.google.gson.JsonElement day : grade(1).getAsJsonArray("content"))
            if (day.getAsJsonObject().get("date").getAsString().equals(monday)) return day.getAsJsonObject();
        // Reached only when the asset has no entry for that Monday; the message is the date that
        // was looked for.
        throw new AssertionError(monday);
    }

    static RecyclerView schedule(AppDevice device) {
        // The day's schedule list: a hint header, then the class cards.
        return device.front().findViewById(R.id.scheduleView);
    }

    /** The class card of the schedule with the class name (the hint header comes first). */
    static View card(AppDevice device, String className) {
        RecyclerView list = schedule(device);
        // A RecyclerView only has children for laid-out rows, so each position is scrolled into
        // view before its children are searched.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Advancing the main looper lets the scroll and the layout it causes run before the
            // children are read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_course_name);
                // The header row has no course-name view, so its null is skipped.
                if (name != null && name.getText().toString().equals(className)) return list.getChildAt(i);
            }
        }
        // The failure message lists every text on screen, showing what the schedule held instead.
        throw new AssertionError(className + " not in " + AppDevice.texts(device.front()));
    }

    @Test
    public void browseTheCurriculumByDateImportedOnceAndKeptAcrossARestart() throws Exception {
        AppDevice device = openCurriculum(startWithAStoredCourse(server));
        assertTrue(device.front() instanceof CurriculumActivity);
        JsonObject monday = tapMonday(device);
        JsonArray classes = monday.getAsJsonArray("classlist");
        List<String> texts = AppDevice.texts(device.front());
        // The hint header for the day must be on screen.
        assertTrue(texts.toString(), texts.contains("Focus of the day"));
        for (com.google.gson.JsonElement c : classes) {
            JsonObject item = c.getAsJsonObject();
            View card = card(device, item.get("className").getAsString());
            // Each card's duration is the str_class_len resource filled with the asset's
            // classduration string, and its play button stays hidden without a box.
            assertEquals(string(R.string.str_class_len, item.get("classduration").getAsString()), ((TextView) card.findViewById(R.id.tv_course_time)).getText().toString());
            assertEquals(View.GONE, card.findViewById(R.id.img_play_video).getVisibility());
            // Classes of type 3 have no notes button; every other type shows one.
            assertEquals(item.get("classtype").getAsInt() == 3 ? View.GONE : View.VISIBLE, card.findViewById(R.id.btn_class_notes).getVisibility());
        }

        // A later start of the app: the database manager opens the store from its file, with no new import.
        SPUtil.getInstance().setValue(SPUtil.CURRICULUM_START, "2026-12-15");
        // Clearing the singleton makes the next getInstance build a new manager, as on a fresh
        // process, which opens the existing store file.
        DatabaseManager.setInstance(null);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        device = openCurriculum(AppDevice.launch());
        tapMonday(device);
        // The first class of that Monday is found again after the restart, so the stored schedule
        // survived it.
        card(device, classes.get(0).getAsJsonObject().get("className").getAsString());
        // The value written before the restart is unchanged, so nothing after the restart rewrote
        // the curriculum start.
        assertEquals("2026-12-15", SPUtil.getInstance().getValue(SPUtil.CURRICULUM_START, ""));
    }

    @Test
    public void theWeekCalendarSwipesWithinTheRangeAndMarksThePickedDay() throws Exception {
        AppDevice device = openCurriculum(startWithAStoredCourse(server));
        ViewGroup week = device.front().findViewById(R.id.weekCalendar);
        // The range has fewer than five weeks, so five swipes with a positive distance can only
        // end on its first week if the calendar stops there.
        for (int i = 0; i < 5; i++) device.swipe(week, 200);
        assertEquals(DateTime.parse("2026-12-14").toString("E\nd"), ((TextView) week.getChildAt(0)).getText().toString());
        // Negative distances move forward, and the calendar stops at the last week.
        for (int i = 0; i < 5; i++) device.swipe(week, -200);
        assertEquals(DateTime.parse("2027-01-04").toString("E\nd"), ((TextView) week.getChildAt(0)).getText().toString());
        // The sixth cell lies past the range end and cannot be picked.
        assertFalse(week.getChildAt(5).isEnabled());

        // Picking the fifth cell marks it activated and clears the mark on Monday.
        week.getChildAt(4).performClick();
        device.settle();
        assertTrue(week.getChildAt(4).isActivated());
        assertFalse(week.getChildAt(0).isActivated());
        // The content entry at index 19 carries the range's last date, which the fifth cell of the
        // last week shows.
        JsonObject friday = grade(1).getAsJsonArray("content").get(19).getAsJsonObject();
        assertEquals("2027-01-08", friday.get("date").getAsString());
        // card throws if that day's first class is not listed.
        card(device, friday.getAsJsonArray("classlist").get(0).getAsJsonObject().get("className").getAsString());
    }

    @Test
    public void aCourseVersionOtherThanTheCurriculumsShowsEveryDayEmpty() throws Exception {
        AppDevice device = startWithAStoredCourse(server);
        // A checksum other than the asset's makes the stored course a different version than the
        // curriculum; it must be set before the curriculum opens.
        SPUtil.getInstance().setValue(BOX, "1-another-version");
        openCurriculum(device);
        tapMonday(device);
        // The empty-day layout takes the place of the schedule.
        assertEquals(View.VISIBLE, device.front().findViewById(R.id.layout_empty_datecourse).getVisibility());
        assertEquals(View.GONE, schedule(device).getVisibility());
    }

    @Test
    public void readTheNotesOfAClass() throws Exception {
        AppDevice device = openCurriculum(startWithAStoredCourse(server));
        JsonObject first = tapMonday(device).getAsJsonArray("classlist").get(0).getAsJsonObject();
        // The notes button of the first card opens the class detail.
        card(device, first.get("className").getAsString()).findViewById(R.id.btn_class_notes).performClick();
        device.settle();
        assertTrue(device.front() instanceof ClassDetailActivity);
        // Without a box, the playback controls are hidden and the play button is disabled.
        assertEquals(View.GONE, device.front().findViewById(R.id.layout_controller).getVisibility());
        assertFalse(device.front().findViewById(R.id.img_video_play).isEnabled());
        // The note is read from the stub course's json folder under the entry's notePlace; its
        // first phase title must be on screen.
        JsonObject note = new Gson().fromJson(new FileReader("stubs/server/box/course/lebao_course/json/" + first.get("notePlace").getAsString()), JsonObject.class);
        String phase = note.getAsJsonArray("notecontent").get(0).getAsJsonObject().get("phasetitle").getAsString();
        assertTrue(AppDevice.texts(device.front()).toString(), AppDevice.texts(device.front()).contains(phase));
        // Without a box the status icon opens the scan to connect one.
        device.tap(R.id.img_status_icon);
        assertTrue(device.front() instanceof QRScanActivity);
    }

    @Test
    public void aMissingNoteStaysAndAnUnreadableNoteCloses() throws Exception {
        AppDevice device = openCurriculum(startWithAStoredCourse(server));
        JsonObject first = tapMonday(device).getAsJsonArray("classlist").get(0).getAsJsonObject();
        // CourseUtil maps notePlace to the note's path in the unpacked course.
        File note = new File(CourseUtil.getClassNote(first.get("notePlace").getAsString()));
        // An empty file cannot be parsed as a note: the app shows str_error_no_note and keeps the
        // curriculum in front.
        Files.write(note.toPath(), new byte[0]);
        card(device, first.get("className").getAsString()).findViewById(R.id.btn_class_notes).performClick();
        device.settle();
        assertEquals(string(R.string.str_error_no_note), ShadowToast.getTextOfLatestToast());
        assertTrue(device.front() instanceof CurriculumActivity);

        // With the file gone, the toast is str_error_note_miss instead.
        note.delete();
        card(device, first.get("className").getAsString()).findViewById(R.id.btn_class_notes).performClick();
        device.settle();
        assertEquals(string(R.string.str_error_note_miss), ShadowToast.getTextOfLatestToast());
        assertTrue(device.front() instanceof CurriculumActivity);
    }

    @Test
    public void browseTheCourseAndMaterialLibrary() throws Exception {
        // The library button on the curriculum opens the course and material library.
        AppDevice device = openCurriculum(startWithAStoredCourse(server)).tap(R.id.tv_tocourse);
        assertTrue(device.front() instanceof CourseResActivity);
        assertTrue(AppDevice.texts(device.front()).containsAll(List.of("Safe and healthy", "Little crabs")));
        RecyclerView grid = device.front().findViewById(R.id.courseView);
        // The first course's thumbnail opens its detail, which lists its classes.
        grid.getChildAt(0).findViewById(R.id.video_thumb).performClick();
        device.settle();
        assertTrue(device.front() instanceof CourseDetailActivity);
        assertTrue(AppDevice.texts(device.front()).containsAll(List.of("Crossing the road", "Brushing teeth")));
        ((RecyclerView) device.front().findViewById(R.id.courseView)).getChildAt(0).findViewById(R.id.btn_class_notes).performClick();
        device.settle();
        // The first class's notes button in the detail list opens its notes.
        assertTrue(device.front() instanceof ClassDetailActivity);
        assertTrue(AppDevice.texts(device.front()).contains("Warm-up"));
        // Closing the notes returns to the detail, whose content button shows the course
        // description.
        device.front().finish();
        device.settle().tap(R.id.img_course_content);
        assertTrue(device.front() instanceof CourseContentActivity);
        assertTrue(text(device, R.id.tv_course_desc).startsWith("Safe and healthy: six classes"));
        device.front().finish();
        device.settle();
        // Two finishes go back from the content screen through the detail to the library, whose
        // material tab lists the materials.
        device.front().finish();
        device.settle().tap(R.id.tv_res_matter);
        assertTrue(AppDevice.texts(device.front()).contains("Vegetables"));
    }

    @Test
    public void aMissingCourseListSaysSoWithAnEmptyGrid() throws Exception {
        AppDevice device = openCurriculum(startWithAStoredCourse(server));
        // Deleting the course list before the library opens makes it toast str_error_note_miss and
        // leaves the grid without an adapter.
        new File(CourseUtil.FILE_AP_COURSE_JSON_PATH).delete();
        device.tap(R.id.tv_tocourse);
        assertEquals(string(R.string.str_error_note_miss), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) device.front().findViewById(R.id.courseView)).getAdapter());
    }

    /** Taps a view again and again, a moment apart, as a user's fingers do. */
    static void tapTimes(AppDevice device, int id, int times) {
        // Each tap is followed by idling the main looper so its click work runs; settle comes only
        // after the last tap.
        for (int i = 0; i < times; i++) {
            device.front().findViewById(id).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        device.settle();
    }

    @Test
    public void theHiddenAssetCheckerOpensAtTheSeventhTap() {
        // No box or course is set up here, only a stored login.
        server.loggedIn(PHONE, "Ms Li");
        AppDevice device = AppDevice.launch().tap(R.id.img_menu).tap(R.id.tv_setting);
        // Six taps on the debug entry leave the settings in front; the seventh opens the checker.
        tapTimes(device, R.id.tv_debug, 6);
        assertFalse(device.front() instanceof DetectJsonFileActivity);
        device.tap(R.id.tv_debug);
        assertTrue(device.front() instanceof DetectJsonFileActivity);
        device.front().finish();
        // A single tap after coming back does not reopen it, so the count starts over.
        device.settle().tap(R.id.tv_debug);
        assertFalse(device.front() instanceof DetectJsonFileActivity);

        // A new launch counts from zero again: seven taps open the checker, and its start button
        // runs the checks.
        device = AppDevice.launch().tap(R.id.img_menu).tap(R.id.tv_setting);
        tapTimes(device, R.id.tv_debug, 7);
        device.tap(R.id.btn_start);
        // With no course unpacked in this test, each of the seven checks reports MISS.
        assertEquals("MISS COURSE1:\nMISS COURSE2:\nMISS COURSE3:\nMISS MATTER:\nMISS CURRICULUM1:\nMISS CURRICULUM2:\nMISS CURRICULUM3:\n",
                text(device, R.id.tv_result));
    }

    @Test
    public void courseTypeTabsAndClassRangeTabsWorkWhenAScreenHostsThem() throws Exception {
        AppDevice device = openCurriculum(startWithAStoredCourse(server)).tap(R.id.tv_tocourse);
        android.support.v4.app.FragmentActivity host = (android.support.v4.app.FragmentActivity) device.front();
        // commitNow attaches the fragment at once, so its tabs and list exist when they are read
        // below.
        host.getSupportFragmentManager().beginTransaction().add(R.id.id_content, new FragmentResCourseType()).commitNow();
        device.settle();
        TabLayout tabs = host.findViewById(R.id.tab_fragment_title);
        String[] titles = host.getResources().getStringArray(R.array.arrays_course_type);
        // The type fragment shows one tab per title in arrays_course_type, here two.
        assertEquals(2, tabs.getTabCount());
        assertEquals(titles[1], tabs.getTabAt(1).getText().toString());
        assertTrue(AppDevice.texts(host).contains("Safe and healthy"));

        CourseItem course = new CourseItem();
        // A course of 45 classes splits into three pages, and the third page is titled from 41 to
        // 45.
        course.courseClassCnt = 45;
        ViewPager pager = new ViewPager(host);
        // A ViewPager with a fragment adapter needs a view id to add its page fragments.
        pager.setId(View.generateViewId());
        ((ViewGroup) host.findViewById(R.id.id_content)).addView(pager);
        CourseTabPageIndicatorAdapter adapter = new CourseTabPageIndicatorAdapter(host.getSupportFragmentManager(), course);
        pager.setAdapter(adapter);
        // Selecting the third page makes the pager create its fragment.
        pager.setCurrentItem(2);
        device.settle();
        assertEquals(3, adapter.getCount());
        assertEquals(string(R.string.str_class_range, 41, 45), adapter.getPageTitle(2).toString());
        GridView grid = null;
        // The page for the classes from 41 on is found by its arguments among the manager's
        // fragments.
        for (Fragment f : host.getSupportFragmentManager().getFragments())
            if (f.getView() instanceof GridView && f.getArguments().getInt("from") == 41) grid = (GridView) f.getView();
        // That page holds five items, 41 to 45, so its last item is the number 45.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals(45, grid.getAdapter().getItem(4));
    }
}
