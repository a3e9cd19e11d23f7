/*
 * Robolectric tests of the update offer shown at launch, driven by the server store's latest
 * version, force flag and package file. A forced update downloads the package, shows its progress
 * and hands a signature-checked package to the installer as a view intent, then the app ends. A
 * shadow lets the framework read the package's signatures, and installedFrom gives the running app
 * the signatures of the build's own package, so the check compares real signatures.
 */
package com.melrenex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.incremental.IncrementalManager;
import android.view.View;
import android.widget.TextView;

import com.melrenex.teacher.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateTest.ShadowIncrementalManager.class)
public class UpdateTest {
    /**
     * The rule starts a new server and resets app state for each test.
     */
    @Rule public TestServer server = new TestServer();

    /**
     * Robolectric's framework maps a package into memory through a JDK class that its sandbox may
     * not use; a file counted as incremental is read with pread instead, so the framework checks
     * the package's signatures for real.
     */
    @Implements(value = IncrementalManager.class, isInAndroidSdk = false)
    public static class ShadowIncrementalManager {
        @Implementation
        protected static boolean isIncrementalFileFd(FileDescriptor fd) {
            // Every descriptor counts as incremental, so each package file is read with pread.
            return true;
        }
    }

    /** The installed app carries the signatures of the build's signed package, as on a device. */
    private static void installedFrom(File apk) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The installed package's signatures are replaced with the archive's own, so a download of
        // that same file passes the signature comparison.
        shadowOf(pm).getInternalMutablePackageInfo("com.melrenex.teacher").signatures =
                pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES).signatures;
    }

    @Test
    public void anOptionalUpdateCanBeLeftForLater() {
        server.api.store.latestVersion = "1.1.0";
        AppDevice device = AppDevice.launch();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The version text is shown with a leading space and a v prefix.
        assertEquals(" v1.1.0", ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.img_update_cancel).getVisibility());
        offer.findViewById(R.id.img_update_cancel).performClick();
        device.settle();
        // Nothing is logged in, so after cancelling, the start goes on to the login screen.
        assertTrue(device.front() instanceof LoginActivity);
    }

    @Test
    public void aForcedUpdateHasNoCancelAndDownloadsThePackageWithItsProgressForTheInstaller() {
        installedFrom(server.api.store.packageFile);
        server.api.store.latestVersion = "2.0.0";
        server.api.store.forceUpdate = true;
        AppDevice device = AppDevice.launch();
        Dialog offer = ShadowDialog.getLatestDialog();
        // A forced offer hides its option layout, so there is no cancel to tap.
        assertEquals(View.GONE, offer.findViewById(R.id.layout_update_option).getVisibility());
        offer.findViewById(R.id.img_update_must).performClick();
        device.settle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_update_progress)).getText().toString());
        Intent installer = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(new File(installer.getData().getPath()).isFile());
        // Once the package is handed over, the app closes and no activity remains in front.
        assertNull(device.front());

        // The next start finds the package already downloaded and hands it to the installer once.
        device = AppDevice.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_update_must).performClick();
        device.settle();
        // Exactly one view intent is recorded, so the existing package is handed over instead of
        // being fetched again.
        assertEquals(1, device.outside.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).count());
        assertNull(device.front());
    }

    @Test
    public void aPackageNotSignedLikeTheAppIsNotInstalled() {
        installedFrom(server.api.store.packageFile);
        // The served package becomes a resources archive that is not signed like the installed
        // app.
        server.api.store.packageFile = new File("target/robolectric/resources.ap_");
        server.api.store.latestVersion = "2.0.0";
        server.api.store.forceUpdate = true;
        AppDevice device = AppDevice.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_update_must).performClick();
        device.settle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_update_progress)).getText().toString());
        // The download completes to 100%, but a package that fails the check leads to no intent at
        // all.
        assertTrue(device.outside.isEmpty());
        // The failed forced update closes its progress, says so and ends, as its cancel does.
        assertFalse(progress.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_update_dl_err), ShadowToast.getTextOfLatestToast());
        assertNull(device.front());
    }
}
