/*
 * Checks the two start-up paths: the first start shows the guide pager, and a later start skips
 * it. A later start goes through the splash screen and reaches login even when no server answers.
 * The after-test hook clears the API URL property that the second test sets, so other tests use
 * their own server. AppDevice launches the app and records every activity it reaches, which lets
 * the second test check the order of screens.
 */
package com.melrenex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.melrenex.teacher.activity.GuideActivity;
import com.melrenex.teacher.activity.LoginActivity;
import com.melrenex.teacher.activity.SplashActivity;
import com.melrenex.teacher.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @After
    public void clearServer() {
        System.clearProperty("teacher.api.url");
    }

    @Test
    public void firstStartShowsTheGuideAndItsStartButtonOpensLogin() {
        AppDevice device = AppDevice.launch();
        GuideActivity guide = (GuideActivity) device.front();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getCount());
        // The start button stays hidden until the last page.
        assertEquals(View.GONE, guide.findViewById(R.id.btn_start_app).getVisibility());

        pager.setCurrentItem(3);
        device.settle();
        // ViewPager keeps one page on each side by default, so on the last page only it and the
        // page before exist.
        assertEquals(2, pager.getChildCount());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_start_app).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.vp_ind).getVisibility());

        // Starting from the guide must record the guide as seen, checked below with a default of
        // true.
        device.tap(R.id.btn_start_app);
        assertTrue(device.front() instanceof LoginActivity);
        assertTrue(guide.isFinishing());
        assertFalse(SPUtil.getInstance().getValue(SPUtil.SHOW_GUIDE, true));
    }

    @Test
    public void laterStartChecksForUpdatesThenOpensLoginWhenNoServerAnswers() throws Exception {
        // Opening and closing a socket yields a free local port; once the socket closes nothing
        // listens there, so API calls fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("teacher.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        SPUtil.getInstance().setValue(SPUtil.SHOW_GUIDE, false);

        AppDevice device = AppDevice.launch();

        // The guide activity still starts first and must hand over to splash, which in turn opens
        // login.
        assertEquals(Arrays.asList(GuideActivity.class, SplashActivity.class, LoginActivity.class),
                Arrays.asList(device.reached().stream().map(Object::getClass).toArray()));
        assertTrue(device.front() instanceof LoginActivity);
    }
}
