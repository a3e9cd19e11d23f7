/*
 * Drives registration and profile editing through the real screens, with a TestServer rule as the
 * backend and AppDevice as the simulated phone. The shared helpers read a view's text, tap rows of
 * the showing popup menu and run the gallery-then-crop avatar flow. chooseAvatar answers both
 * outside activities itself, writing picture files where the app expects them. Each test then
 * checks the screen the app lands on and asks the server, through serverUser, what it stored for
 * the token saved in SPUtil. Some helpers are static because other test classes reuse them.
 */
package com.melrenex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrenex.teacher.activity.LoginActivity;
import com.melrenex.teacher.activity.MainActivity;
import com.melrenex.teacher.activity.ProfileActivity;
import com.melrenex.teacher.activity.RegProfileActivity;
import com.melrenex.teacher.activity.RegisterActivity;
import com.melrenex.teacher.activity.WebviewSiteActivity;
import com.melrenex.teacher.utils.CropAvatarUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    static final String PHONE = "13812345678";
    @Rule public TestServer server = new TestServer();

    /**
     * Reads from the front activity, so it fails with a NullPointerException if that activity
     * lacks the view.
     */
    static String text(AppDevice device, int id) {
        return ((TextView) device.front().findViewById(id)).getText().toString();
    }

    /** Taps a row of the popup menu that shows now. */
    static void tapInPopup(AppDevice device, int id) {
        // Only the most recent popup is inspected, so the caller must have opened it just before.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
        device.settle();
    }

    /** Picks a picture from the gallery, then answers the cropper as it would. */
    static void chooseAvatar(AppDevice device, int avatarButton) throws Exception {
        device.tap(avatarButton);
        tapInPopup(device, R.id.team_icon_sdcard);
        // The last entry in device.outside is the most recent intent sent outside the app; the
        // gallery pick must come before the crop.
        assertEquals(Intent.ACTION_PICK, device.outside.get(device.outside.size() - 1).getAction());
        File picked = TestServer.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), 0);
        // Answering with the picked file's URI is what makes the app start the cropper next.
        device.answer(new Intent().setData(Uri.fromFile(picked)));
        Intent crop = device.outside.get(device.outside.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropper is expected to write to the EXTRA_OUTPUT URI, so the test writes the cropped
        // picture there before answering with an empty result.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        TestServer.picture(new File(output.getPath()), 0xff3366cc);
        device.answer(new Intent());
    }

    /**
     * Logs in on the server with the app's saved token and returns the user record from the
     * response data.
     */
    private Map<String, Object> serverUser(String token) {
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) server.api.answer("Tadmin/login", Map.of("token", token)).data;
        return user;
    }

    @Test
    public void registerThenCompleteTheProfileWithAnAvatar() throws Exception {
        AppDevice device = AppDevice.launch();
        device.tap(R.id.tv_register);
        assertTrue(device.front() instanceof RegisterActivity);
        device.type(R.id.et_content, PHONE).tap(R.id.tv_identifying_code);
        device.type(R.id.et_telcode, server.smsCode(PHONE)).tap(R.id.check_read).tap(R.id.tv_register);

        assertTrue(device.front() instanceof RegProfileActivity);
        // Every LoginActivity seen so far must be finishing, so Back from the profile screen
        // cannot return to login.
        assertTrue(device.reached().stream().filter(a -> a instanceof LoginActivity).allMatch(a -> a.isFinishing()));
        device.type(R.id.et_name, "Ms Wang");
        chooseAvatar(device, R.id.img_camera);
        device.tap(R.id.radio_female).tap(R.id.tv_save);

        assertTrue(device.front() instanceof MainActivity);
        assertEquals("Ms Wang", text(device, R.id.tv_name));
        // The token is read from the app's own preferences, proving the app kept the session that
        // the server issued.
        String token = com.melrenex.teacher.utils.SPUtil.getInstance().getValue(com.melrenex.teacher.utils.SPUtil.USER_TOKEN, "");
        Map<String, Object> user = serverUser(token);
        assertEquals("Ms Wang", user.get("name"));
        // The photo key must name a file the server actually holds, not just any value.
        assertNotNull(server.api.store.file((String) user.get("photo")));

        // A fresh launch skipping login shows the session survives a restart.
        assertTrue(AppDevice.launch().front() instanceof MainActivity);
    }

    @Test
    public void registerChecksTermsFirstThenShowsTheServersRefusal() {
        AppDevice device = AppDevice.launch().tap(R.id.tv_register);
        device.type(R.id.et_content, PHONE).tap(R.id.tv_identifying_code);
        device.type(R.id.et_telcode, "000000");
        device.tap(R.id.tv_register);
        // With a code typed but the terms box unchecked, the terms message wins, so that check
        // runs before any server call.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_reg_agree_terms), text(device, R.id.tv_reg_error));

        // Picks whichever of 000000 or 111111 differs from the real code, so the code is certainly
        // wrong and the server's refusal text is shown.
        device.tap(R.id.check_read).type(R.id.et_telcode, server.smsCode(PHONE).equals("000000") ? "111111" : "000000").tap(R.id.tv_register);
        assertTrue(device.front() instanceof RegisterActivity);
        assertEquals("Wrong code", text(device, R.id.tv_reg_error));

        // The later checks show that an empty code is reported before an empty phone only while a
        // phone is still typed; clearing the phone then yields the phone message.
        device.type(R.id.et_telcode, "");
        device.front().findViewById(R.id.tv_register).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_your_smscode), text(device, R.id.tv_reg_error));
        device.type(R.id.et_content, "");
        device.front().findViewById(R.id.tv_register).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_your_phone), text(device, R.id.tv_reg_error));

        device.tap(R.id.tv_terms);
        assertTrue(device.front() instanceof WebviewSiteActivity);
    }

    @Test
    public void profileNeedsANameAndSavesWithoutTheAvatarWhoseUploadFailed() throws Exception {
        AppDevice device = AppDevice.launch().tap(R.id.tv_register);
        device.type(R.id.et_content, PHONE).tap(R.id.tv_identifying_code);
        device.type(R.id.et_telcode, server.smsCode(PHONE)).tap(R.id.check_read).tap(R.id.tv_register);

        device.tap(R.id.tv_save);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_input_real_name), ShadowToast.getTextOfLatestToast());
        assertTrue(device.front() instanceof RegProfileActivity);

        // An upload limit of 100 bytes makes the server refuse the avatar, giving the upload
        // failure this test needs.
        server.api.store.uploadLimit = 100;
        chooseAvatar(device, R.id.img_camera);
        assertEquals("The picture is too large", ShadowToast.getTextOfLatestToast());
        // Saving still succeeds after the failed upload, and the server then keeps no photo for
        // the user.
        device.type(R.id.et_name, "Ms Wang").tap(R.id.tv_save);
        assertTrue(device.front() instanceof MainActivity);
        String token = com.melrenex.teacher.utils.SPUtil.getInstance().getValue(com.melrenex.teacher.utils.SPUtil.USER_TOKEN, "");
        assertNull(serverUser(token).get("photo"));
    }

    @Test
    public void editMyProfileFromTheDrawer() throws Exception {
        // loggedIn sets up an existing session, so the app opens on the main screen with the
        // drawer.
        server.loggedIn(PHONE, "Ms Li");
        AppDevice device = AppDevice.launch().tap(R.id.img_menu);
        device.tap(R.id.img_avatar);
        assertTrue(device.front() instanceof ProfileActivity);

        chooseAvatar(device, R.id.img_avatar);
        device.tap(R.id.layout_user_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.ed_user_name);
        // An empty name must leave the dialog open; only a non-empty name closes it.
        name.setText("");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(dialog.isShowing());
        name.setText("Ms Zhao");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        device.tap(R.id.layout_user_sex);
        tapInPopup(device, R.id.sex_user_female);
        device.tap(R.id.tv_save);

        assertTrue(device.front() instanceof MainActivity);
        assertEquals("Ms Zhao", text(device, R.id.tv_name));
        Map<String, Object> user = serverUser(com.melrenex.teacher.utils.SPUtil.getInstance().getValue(com.melrenex.teacher.utils.SPUtil.USER_TOKEN, ""));
        assertEquals("Ms Zhao", user.get("name"));
        // Going through Number accepts the value whether the record holds it as an integer or a
        // double; female is stored as 0.
        assertEquals(0.0, ((Number) user.get("sex")).doubleValue(), 0);
        assertNotNull(server.api.store.file((String) user.get("photo")));
    }
}
