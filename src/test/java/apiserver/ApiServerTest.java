/*
 * Tests ApiServer and its ApiStore mostly by calling answer directly with form maps, and once over
 * HTTP. A server is started before each test and stopped after it, and the store's log lines go
 * into a list whose newest line ends with the SMS code just issued. register chains the regcode
 * and reg calls to get a token, which later calls send along.
 */
package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiServerTest {
    private static final String PHONE = "13700001111";
    private ApiServer api;
    private final List<String> log = new ArrayList<>();

    @Before
    public void start() throws Exception {
        api = new ApiServer(0).start();
        // Every line the store logs lands in the list, newest last.
        api.store.log = log::add;
    }

    @After
    public void stop() {
        api.stop();
    }

    private ApiStore.Reply call(String path, String... pairs) {
        Map<String, String> form = new java.util.HashMap<>();
        // Arguments alternate name and value, so pairs must have an even length.
        for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
        return api.answer(path, form);
    }

    private String lastCode() {
        String line = log.get(log.size() - 1);
        // The text after the last space of the newest log line is taken as the code just sent.
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    @SuppressWarnings("unchecked")
    private String register() {
        call("Public/regcode", "username", PHONE, "type", "1");
        // The reg reply's data is a map whose token entry authenticates later calls.
        return (String) ((Map<String, Object>) call("Public/reg", "username", PHONE, "code", lastCode()).data).get("token");
    }

    @Test
    public void smsCodesAreCheckedPerPhoneAndPurposeAndUsedOnce() {
        // As asserted: a rejected number gives 400, a login code for an unregistered phone gives
        // 404, and asking to register an existing account again gives 400.
        assertEquals(400, call("Public/regcode", "username", "12345678901", "type", "1").code);
        assertEquals(404, call("Public/regcode", "username", PHONE, "type", "").code);
        register();
        assertEquals(400, call("Public/regcode", "username", PHONE, "type", "1").code);

        assertEquals(200, call("Public/regcode", "username", PHONE, "type", "").code);
        String first = lastCode();
        call("Public/regcode", "username", PHONE, "type", "");
        String second = lastCode();
        // Of two login codes for one phone, only the newest works, and only once; if both codes
        // match, "x" is sent instead, so the call still expects 400.
        assertEquals(400, call("Tadmin/login", "username", PHONE, "code", first.equals(second) ? "x" : first).code);
        assertEquals(200, call("Tadmin/login", "username", PHONE, "code", second).code);
        assertEquals(400, call("Tadmin/login", "username", PHONE, "code", second).code);
        // A code issued to one phone gives 404 when used for a phone with no account.
        assertEquals(404, call("Tadmin/login", "username", "13700002222", "code", second).code);
    }

    @Test
    public void aTokenWorksUntilLogoutAndAnUnknownOneGets401OverHttp() throws Exception {
        String token = register();
        assertEquals(200, call("Tadmin/login", "token", token).code);
        // A fresh account has no classes, which tlist reports as 404.
        assertEquals(404, call("Tclass/tlist", "token", token).code);
        call("Tadmin/loginout", "token", token);
        // After loginout the same token gets 401.
        assertEquals(401, call("Tadmin/login", "token", token).code);

        // Over HTTP the form is posted url-encoded; the logged-out token still gets HTTP 200, with
        // 401 only in the JSON body's code field.
        HttpURLConnection http = (HttpURLConnection) new URL(api.url() + "Tint/today").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("token=" + token).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.startsWith("{\"code\":401,"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void classCodesTheAppBranchesOn() {
        String token = register();
        Map<String, Object> created = (Map<String, Object>) call("Tclass/create", "token", token, "schoolname", "Sun", "name", "Big 1").data;
        String classId = String.valueOf(created.get("class_id"));
        // A new class with no box shows box_id 0 in its JSON.
        assertTrue(api.store.toJson(created).contains("\"box_info\":{\"box_id\":0}"));

        assertEquals(200, call("Twork/lists", "token", token, "classid", classId).code);
        // Creating homework reports getjf 10; after that, lists answers 499 with one item, while
        // the 200 before meant an empty list.
        assertEquals(10, ((Map<String, Object>) call("Twork/create", "token", token, "classid", classId).data).get("getjf"));
        ApiStore.Reply sent = call("Twork/lists", "token", token, "classid", classId);
        assertEquals(499, sent.code);
        assertEquals(1, ((List<Object>) sent.data).size());

        // Unbinding with no box bound is 400; after a bind with mac and apname, the unbind
        // succeeds.
        assertEquals(400, call("Tbox/unbind", "token", token, "classid", classId).code);
        assertEquals(200, call("Tbox/bind", "token", token, "classid", classId, "mac", "A1B2", "apname", "BOX").code);
        assertEquals(200, call("Tbox/unbind", "token", token, "classid", classId).code);

        // The creator is already in the class, so joining is 400; after quitting, tlist is 404
        // again and a second quit is 404.
        assertEquals(400, call("Tclass/joinclass", "token", token, "classid", classId).code);
        assertEquals(200, call("Tclass/quitclass", "token", token, "classid", classId).code);
        assertEquals(404, call("Tclass/tlist", "token", token).code);
        assertEquals(404, call("Tclass/quitclass", "token", token, "classid", classId).code);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void updateCheckComparesWithTheNewestVersionSetting() {
        // The newest version and the force flag are set directly on the store's fields.
        api.store.latestVersion = "1.2.0";
        Map<String, Object> update = (Map<String, Object>) call("Public/latestversion", "platform", "android", "type", "1", "version", "1.1.9").data;
        // An older client gets is_update 0 and a url; the same version gets null data; with
        // forceUpdate set, is_update becomes 1.
        assertEquals(0, update.get("is_update"));
        assertNotEquals(null, update.get("url"));
        assertNull(call("Public/latestversion", "platform", "android", "type", "1", "version", "1.2.0").data);
        api.store.forceUpdate = true;
        assertEquals(1, ((Map<String, Object>) call("Public/latestversion", "platform", "android", "type", "1", "version", "1.0").data).get("is_update"));
    }
}
