/*
 * Checks the app's login path against a TestServer under Robolectric. The cases are a first login
 * with the phone and the SMS code the server logged, a later launch with the stored token, and a
 * launch with a token the server no longer knows, which returns to login and clears the stored
 * values. The rule gives each test a fresh TestServer.
 */
package com.melrenex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melrenex.teacher.activity.LoginActivity;
import com.melrenex.teacher.activity.MainActivity;
import com.melrenex.teacher.activity.RegProfileActivity;
import com.melrenex.teacher.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String PHONE = "13912345678";

    @Rule public TestServer server = new TestServer();

    /**
     * Returns the code the server logged for this phone after the app asked for one.
     */
    private String smsCode() {
        return server.smsCode(PHONE);
    }

    /** Registers the phone on the server, as a registration from another device would. */
    private String register(String name) {
        return server.register(PHONE, name);
    }

    private static String text(AppDevice device, int id) {
        return ((TextView) device.front().findViewById(id)).getText().toString();
    }

    @Test
    public void logInWithThePhoneAndTheSmsCodeFromTheServerLog() {
        // The phone is registered with an empty name, and the login then lands on the profile
        // screen.
        register("");
        AppDevice device = AppDevice.launch();
        assertTrue(device.front() instanceof LoginActivity);
        View getCode = device.front().findViewById(R.id.tv_identifying_code);
        View login = device.front().findViewById(R.id.tv_login);

        // Ten digits keep the get-code button disabled.
        device.type(R.id.et_content, "1391234567");
        assertFalse(getCode.isEnabled());
        // Eleven digits enable the button, but the app rejects this number with an error text.
        device.type(R.id.et_content, "12345678901");
        device.tap(R.id.tv_identifying_code);
        assertEquals("Please enter a valid mobile number", text(device, R.id.tv_login_error));

        device.type(R.id.et_content, PHONE).tap(R.id.tv_identifying_code);
        // After a request, both buttons are disabled; login waits for a code to be typed.
        assertFalse(getCode.isEnabled());
        assertFalse(login.isEnabled());
        String code = smsCode();

        // Picks a code that is sure to differ from the real one.
        device.type(R.id.et_telcode, code.equals("000000") ? "111111" : "000000").tap(R.id.tv_login);
        assertEquals("Wrong code", text(device, R.id.tv_login_error));
        assertTrue(device.front() instanceof LoginActivity);

        device.type(R.id.et_telcode, code).tap(R.id.tv_login);
        assertTrue(device.front() instanceof RegProfileActivity);
        assertTrue(SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, false));
        // The token the app stored is one the server accepts for login.
        assertEquals(200, server.api.answer("Tadmin/login", Map.of("token", SPUtil.getInstance().getValue(SPUtil.USER_TOKEN, ""))).code);
    }

    @Test
    public void laterStartLogsInWithTheStoredToken() {
        server.loggedIn(PHONE, "Ms Li");

        AppDevice device = AppDevice.launch();

        assertTrue(device.front() instanceof MainActivity);
    }

    @Test
    public void anUnknownTokenReturnsToLoginAndClearsTheStoredLogin() {
        String token = server.loggedIn(PHONE, "Ms Li");
        // Logging out on the server makes the stored token unknown to it before the app starts.
        server.api.answer("Tadmin/loginout", Map.of("token", token));

        AppDevice device = AppDevice.launch();

        assertTrue(device.front() instanceof LoginActivity);
        assertFalse(SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, true));
        assertNull(SPUtil.getInstance().getValue(SPUtil.USER_TOKEN, null));
    }
}
