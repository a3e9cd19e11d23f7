package com.melrenex.teacher;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melrenex.teacher.db.DatabaseManager;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/** The API replacement on a free port for one test, with the app pointed at it and the guide seen. */
public class TestServer extends ExternalResource {
    public ApiServer api;
    public final List<String> log = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        api = new ApiServer(0).start();
        api.store.log = log::add;
        System.setProperty("teacher.api.url", api.url());
        System.setProperty("teacher.upload.host", new URL(api.url()).getAuthority());
        SPUtil.getInstance().setValue(SPUtil.SHOW_GUIDE, false);
        // The app's folder on the SD card is fixed when the app's classes load: a new install has only
        // the data folder that the app's start made.
        delete(new File(FileStoreUtils.BASE_APP_PATH));
        FileStoreUtils.init();
        // Glide keeps its first app's cache folder in statics; each test's app has a new one.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
        // EventBus and the box's connection state are statics too: a new start begins without them.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        BoxConnection.statusSocket = false;
        BoxConnection.statusConnectedBox = false;
        CommonData.hasShowJiFenPop = false;
        // So does the app's database manager; a new start opens the store from this app's files.
        DatabaseManager.setInstance(null);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    static void delete(File file) {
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
        BitMatrix matrix = new QRCodeWriter()
                .encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Puts the box's course folder (stubs/server/box/course) where the app unpacks the course of the box's Wi-Fi name. */
    public static void unpackCourse(String apName) throws IOException {
        Path from = Paths.get("stubs/server/box/course");
        Path to = Paths.get(CourseUtil.BASE_COURSE_PATH, apName);
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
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
