/*
 * Holds one junk item's name, size and path; they are set once in the constructor and can only be
 * read afterwards.
 */
package com.lorvaria.cleaner.module.home.junkclean.bean;

/**
 * One junk item as the junk clean screen shows it.
 */
public class JunkCleanInfo {
    private final String name;
    private final long fileSize;
    private final String path;

    public JunkCleanInfo(String name, long fileSize, String path) {
        this.name = name;
        this.fileSize = fileSize;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getPath() {
        return path;
    }
}
