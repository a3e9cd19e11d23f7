package com.melrenex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.melrenex.teacher.activity.LoginActivity;
import com.melrenex.teacher.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule public TestServer server = new TestServer();

    @Test
    public void anOptionalUpdateCanBeLeftForLater() {
        server.api.store.latestVersion = "1.1.0";
        AppDevice device = AppDevice.launch();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(" v1.1.0", ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.img_update_cancel).getVisibility());
        offer.findViewById(R.id.img_update_cancel).performClick();
        device.settle();
        assertTrue(device.front() instanceof LoginActivity);
    }

    @Test
    public void aForcedUpdateHasNoCancelAndDownloadsThePackageWithItsProgress() {
        server.api.store.latestVersion = "2.0.0";
        server.api.store.forceUpdate = true;
        AppDevice device = AppDevice.launch();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, offer.findViewById(R.id.layout_update_option).getVisibility());
        offer.findViewById(R.id.img_update_must).performClick();
        device.settle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_update_progress)).getText().toString());
        assertTrue(device.front() instanceof SplashActivity);
    }
}
