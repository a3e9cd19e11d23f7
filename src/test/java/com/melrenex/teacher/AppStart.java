package com.melrenex.teacher;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apiserver.ApiServer;

import java.io.File;

/**
 * The app's start (README): the API replacement and the box stand-in on 127.0.0.1, then a first start of the app, whose
 * guide is skipped as a user would, then a later start of the same install. Each screen reached is printed with its texts and drawn to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int screens;

    @Test
    public void start() throws Exception {
        ApiServer api = new ApiServer(Integer.parseInt(System.getProperty("api.port", "8080"))).start();
        System.setProperty("teacher.api.url", api.url());
        System.setProperty("teacher.upload.host", new java.net.URL(api.url()).getAuthority());
        box.BoxServer box = new box.BoxServer(Integer.parseInt(System.getProperty("box.port", "12332"))).start();
        System.out.println("== API replacement on " + api.url());
        System.out.println("== box stand-in on 127.0.0.1:" + box.port() + ", its QR code " + box.qrCode("BOX-1", "A1B2C3D4E5F6"));
        System.out.println("== first start");
        AppDevice.launch(this::show).tap(R.id.img_pass);
        System.out.println("== later start");
        AppDevice.launch(this::show);
        api.stop();
        box.stop();
    }

    private void show(Activity activity) {
        try {
            File png = new File("target/screens/" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
            AppDevice.screenshot(activity, png);
            System.out.println("screen: " + activity.getClass().getSimpleName() + " " + AppDevice.texts(activity) + " -> " + png);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
