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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String PHONE = "13912345678";

    private ApiServer api;
    private final List<String> log = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        api = new ApiServer(0).start();
        api.store.log = log::add;
        System.setProperty("teacher.api.url", api.url());
        SPUtil.getInstance().setValue(SPUtil.SHOW_GUIDE, false);
    }

    @After
    public void stopServer() {
        api.stop();
        System.clearProperty("teacher.api.url");
    }

    /** The SMS code of the phone, as the server wrote it to its log. */
    private String smsCode() {
        String line = log.get(log.size() - 1);
        assertTrue(line, line.contains(PHONE));
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    /** Registers the phone on the server, as a registration from another device would. */
    private Map<String, Object> register(String name) {
        api.answer("Public/regcode", Map.of("username", PHONE, "type", "1"));
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) api.answer("Public/reg", Map.of("username", PHONE, "code", smsCode())).data;
        api.answer("Tinfo/save", Map.of("token", (String) user.get("token"), "name", name, "sex", "1"));
        return user;
    }

    private static String text(AppDevice device, int id) {
        return ((TextView) device.front().findViewById(id)).getText().toString();
    }

    @Test
    public void logInWithThePhoneAndTheSmsCodeFromTheServerLog() {
        register("");
        AppDevice device = AppDevice.launch();
        assertTrue(device.front() instanceof LoginActivity);
        View getCode = device.front().findViewById(R.id.tv_identifying_code);
        View login = device.front().findViewById(R.id.tv_login);

        device.type(R.id.et_content, "1391234567");
        assertFalse(getCode.isEnabled());
        device.type(R.id.et_content, "12345678901");
        device.tap(R.id.tv_identifying_code);
        assertEquals("Please enter a valid mobile number", text(device, R.id.tv_login_error));

        device.type(R.id.et_content, PHONE).tap(R.id.tv_identifying_code);
        assertFalse(getCode.isEnabled());
        assertFalse(login.isEnabled());
        String code = smsCode();

        device.type(R.id.et_telcode, code.equals("000000") ? "111111" : "000000").tap(R.id.tv_login);
        assertEquals("Wrong code", text(device, R.id.tv_login_error));
        assertTrue(device.front() instanceof LoginActivity);

        device.type(R.id.et_telcode, code).tap(R.id.tv_login);
        assertTrue(device.front() instanceof RegProfileActivity);
        assertTrue(SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, false));
        assertEquals(200, api.answer("Tadmin/login", Map.of("token", SPUtil.getInstance().getValue(SPUtil.USER_TOKEN, ""))).code);
    }

    @Test
    public void laterStartLogsInWithTheStoredToken() {
        Map<String, Object> user = register("Ms Li");
        SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, true);
        SPUtil.getInstance().setValue(SPUtil.USER_TOKEN, (String) user.get("token"));

        AppDevice device = AppDevice.launch();

        assertTrue(device.front() instanceof MainActivity);
    }

    @Test
    public void anUnknownTokenReturnsToLoginAndClearsTheStoredLogin() {
        Map<String, Object> user = register("Ms Li");
        api.answer("Tadmin/loginout", Map.of("token", (String) user.get("token")));
        SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, true);
        SPUtil.getInstance().setValue(SPUtil.USER_TOKEN, (String) user.get("token"));

        AppDevice device = AppDevice.launch();

        assertTrue(device.front() instanceof LoginActivity);
        assertFalse(SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, true));
        assertNull(SPUtil.getInstance().getValue(SPUtil.USER_TOKEN, null));
    }
}
