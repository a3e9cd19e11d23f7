package com.melrenex.teacher;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.melrenex.teacher.utils.SPUtil;

import org.junit.rules.ExternalResource;

import apiserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The API replacement on a free port for one test, with the app pointed at it and the guide seen. */
public class TestServer extends ExternalResource {
    public ApiServer api;
    public final List<String> log = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        api = new ApiServer(0).start();
        api.store.log = log::add;
        System.setProperty("teacher.api.url", api.url());
        System.setProperty("teacher.upload.host", new java.net.URL(api.url()).getAuthority());
        SPUtil.getInstance().setValue(SPUtil.SHOW_GUIDE, false);
        // The app's folder on the SD card is fixed when the app's classes load: a new install has only
        // the data folder that the app's start made.
        delete(new File(com.melrenex.teacher.utils.FileStoreUtils.BASE_APP_PATH));
        com.melrenex.teacher.utils.FileStoreUtils.init();
        // Glide keeps its first app's cache folder in statics; each test's app has a new one.
        java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        java.lang.reflect.Field wrapper = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
        // EventBus and the box's connection state are statics too: a new start begins without them.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        com.melrenex.teacher.socket.BoxConnection.statusSocket = false;
        com.melrenex.teacher.socket.BoxConnection.statusConnectedBox = false;
        com.melrenex.teacher.utils.CommonData.hasShowJiFenPop = false;
        // So does the app's database manager; a new start opens the store from this app's files.
        com.melrenex.teacher.db.DatabaseManager.setInstance(null);
        com.melrenex.teacher.db.DatabaseManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    @Override
    protected void after() {
        api.stop();
        System.clearProperty("teacher.api.url");
        System.clearProperty("teacher.upload.host");
    }

    /** The latest SMS code the server wrote to its log for the phone. */
    public String smsCode(String phone) {
        String line = log.get(log.size() - 1);
        assertTrue(line, line.contains(phone));
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    /** Registers a teacher on the server, as another device would; returns the token. */
    public String register(String phone, String name) {
        api.answer("Public/regcode", Map.of("username", phone, "type", "1"));
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) api.answer("Public/reg", Map.of("username", phone, "code", smsCode(phone))).data;
        String token = (String) user.get("token");
        api.answer("Tinfo/save", Map.of("token", token, "name", name, "sex", "1"));
        return token;
    }

    /** Registers a teacher and stores the login on the phone, so the next start opens Main. */
    public String loggedIn(String phone, String name) {
        String token = register(phone, name);
        SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, true);
        SPUtil.getInstance().setValue(SPUtil.USER_TOKEN, token);
        return token;
    }

    /** Creates a class of the teacher on the server; returns its id. */
    public int createClass(String token, String school, String name) {
        @SuppressWarnings("unchecked")
        Map<String, Object> k = (Map<String, Object>) api.answer("Tclass/create", Map.of("token", token, "schoolname", school, "name", name)).data;
        return ((Number) k.get("class_id")).intValue();
    }

    /** Writes a PNG of a QR code of the text, as a photo of a printed code would be. */
    public static File qrCode(File file, String text) throws Exception {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /** Puts the box's course folder (stubs/server/box/course) where the app unpacks the course of the box's Wi-Fi name. */
    public static void unpackCourse(String apName) throws java.io.IOException {
        java.nio.file.Path from = java.nio.file.Paths.get("stubs/server/box/course");
        java.nio.file.Path to = java.nio.file.Paths.get(com.melrenex.teacher.utils.CourseUtil.BASE_COURSE_PATH, apName);
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path target = to.resolve(from.relativize(file).toString());
                if (java.nio.file.Files.isDirectory(file)) java.nio.file.Files.createDirectories(target);
                else java.nio.file.Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Writes a plain picture of one colour, as a camera or gallery would have it. */
    public static File picture(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color == 0 ? Color.RED : color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
