/*
 * Stand-in for the ad SDK's file helper (com.xm.ark): text files read and written in a folder.
 */
package com.xm.ark.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {
    /** The file's text, or null when it can't be read. */
    public static String read(String dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean write(String dir, String name, String data) {
        return save(new File(dir, name), data, false);
    }

    /** Adds data and then the separator at the end of the file. */
    public static boolean writeAppend(String dir, String name, String data, String separator) {
        return save(new File(dir, name), data + separator, true);
    }

    private static boolean save(File file, String data, boolean append) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
