package com.noah.filemanager.bean;

/**
 * The pictures on the phone: their total size as shown, empty when there are none, and the
 * newest one as the cover.
 */
public class SmartPictureInfo {
    private final String totalFileSize;
    private final String coverPath;

    public SmartPictureInfo(String totalFileSize, String coverPath) {
        this.totalFileSize = totalFileSize;
        this.coverPath = coverPath;
    }

    public String getTotalFileSize() {
        return totalFileSize;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
