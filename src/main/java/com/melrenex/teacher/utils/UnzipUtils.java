/*
 * Streams a zip file entry by entry and writes each file under the output folder, making folders
 * as needed; any I/O error stops the work, logs it and returns false, leaving files already
 * written in place.
 */
package com.melrenex.teacher.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtils {
    /**
     * Extracts every entry of the zip under outDir; false when it cannot be read or written.
     */
    public static boolean unZip(String zipPath, String outDir) {
        File root = new File(outDir);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                // Entry names are used as given, so an entry a/b.txt lands at outDir/a/b.txt.
                File target = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here because a zip need not list a folder entry before
                // its files.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // read returns -1 at the end of the current entry, so this loop copies just
                    // one entry before getNextEntry moves on.
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            CommonUtil.trackLogDebug("unzip failed: " + e);
            return false;
        }
    }
}
