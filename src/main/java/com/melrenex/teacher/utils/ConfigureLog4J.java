/*
 * Adds a file handler to the java.util.logging root logger, so records at INFO and above from
 * those loggers go to the app folder too; if the file cannot be opened, only a debug line is
 * logged.
 */
package com.melrenex.teacher.utils;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Writes the app's log records to a rolling file in the app folder as well.
 */
public class ConfigureLog4J {
    public static void configure() {
        File dir = new File(FileStoreUtils.BASE_APP_PATH);
        dir.mkdirs();
        try {
            // %g is the generation number: two files, teacher0.log and teacher1.log, each up to
            // 512 KiB, appended across runs. Each call adds one more handler, so this belongs in
            // one-time startup.
            FileHandler handler = new FileHandler(new File(dir, "teacher%g.log").getPath(), 512 * 1024, 2, true);
            handler.setFormatter(new SimpleFormatter());
            Logger root = Logger.getLogger("");
            root.addHandler(handler);
            root.setLevel(Level.INFO);
        } catch (Exception e) {
            CommonUtil.trackLogDebug("log file not available: " + e);
        }
    }
}
