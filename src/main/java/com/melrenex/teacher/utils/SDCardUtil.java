/*
 * Writes and reads whole files as UTF-8 text under the given folder, creating the folder on write;
 * a write error is only logged, while a read error or missing file gives null.
 */
package com.melrenex.teacher.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text files in a folder on the external storage.
 */
public class SDCardUtil {
    public static void put(Context context, String dirPath, String fileName, String content) {
        File dir = new File(dirPath);
        dir.mkdirs();
        // Any earlier content is overwritten; content must not be null.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            CommonUtil.trackLogDebug("cannot write " + fileName + ": " + e);
        }
    }

    /**
     * Returns null when the file is missing or unreadable.
     */
    public static String get(Context context, String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        if (!file.isFile()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length, so the file must fit in one array; the
            // loop repeats because a single read may return fewer bytes than asked.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) read += in.read(data, read, data.length - read);
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
