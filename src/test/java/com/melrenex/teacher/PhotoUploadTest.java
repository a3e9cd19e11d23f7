/*
 * Checks that a picture goes to the upload host named by a system property, and that a forged
 * upload token is refused while the real one succeeds. Each test first starts a local ApiServer
 * and points both the API URL and the upload host at it. It stops the server and clears both
 * properties afterwards, so later tests fall back to their own settings. The test registers a user
 * through the API to get a real upload token. It then queues a forged and a genuine upload and
 * waits for both listener callbacks.
 */
package com.melrenex.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrenex.teacher.qiniu.QiniuUtils;
import com.melrenex.teacher.utils.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    private ApiServer api;

    @Before
    public void startServer() throws Exception {
        api = new ApiServer(0).start();
        System.setProperty("teacher.api.url", api.url());
        // getAuthority gives host and port only, so uploads are aimed at the same local server as
        // the API calls.
        System.setProperty("teacher.upload.host", new URL(api.url()).getAuthority());
    }

    @After
    public void stopServer() {
        api.stop();
        System.clearProperty("teacher.api.url");
        System.clearProperty("teacher.upload.host");
    }

    @Test
    public void theUploadHostSettingSendsPicturesToTheReplacementWithItsToken() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        List<String> log = new ArrayList<>();
        // The store reports each log line here; the SMS code must be read from this log because
        // registration needs it.
        api.store.log = log::add;
        api.answer("Public/regcode", Map.of("username", "13912345678", "type", "1"));
        // Takes the text after the last space, so a line such as "code 123456" yields "123456";
        // with no space, lastIndexOf returns -1 and the whole line is kept.
        String sms = log.get(0).substring(log.get(0).lastIndexOf(' ') + 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) api.answer("Public/reg", Map.of("username", "13912345678", "code", sms)).data;
        String token = (String) api.answer("Tqiniu/gettoken", Map.of("token", (String) user.get("token"))).data;
        AtomicReference<String> uploaded = new AtomicReference<>();
        AtomicReference<Integer> failed = new AtomicReference<>();
        QiniuUtils.UploadListener listener = new QiniuUtils.UploadListener() {
            @Override
            public void onSuccess(File file, String key) {
                uploaded.set(key);
            }

            @Override
            public void onError(int code) {
                failed.set(code);
            }
        };

        // replaceFirst swaps only the first colon-delimited middle segment, so "a:b:c" becomes
        // "a:forged:c", keeping the token's shape but not its value.
        QiniuUtils.from(RuntimeEnvironment.getApplication()).queue(picture, listener, token.replaceFirst(":[^:]*:", ":forged:"));
        QiniuUtils.from(RuntimeEnvironment.getApplication()).queue(picture, listener, token);
        // Waits up to 100 rounds of 50 ms for both callbacks, idling the main looper each round so
        // callbacks posted there run; it stops early once both have arrived.
        for (int i = 0; i < 100 && (uploaded.get() == null || failed.get() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        // The message shows the actual code if the forged upload wrongly reported nothing or 200.
        assertTrue(String.valueOf(failed.get()), failed.get() != null && failed.get() != 200);
        try (java.io.InputStream in = new URL(CommonUtil.getUploadQiniuUrl(uploaded.get()) + "?imageView2/2/w/300/h/300").openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }
    }
}
