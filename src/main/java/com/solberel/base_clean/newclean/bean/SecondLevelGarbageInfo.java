/*
 * Holds one junk item and is filled through setters. Until a setter runs, each field keeps its
 * Java default: size and count 0, unchecked, and null strings and type.
 */
package com.solberel.base_clean.newclean.bean;

/**
 * One junk item: a folder, file or process, with its size and the number of files in it.
 */
public class SecondLevelGarbageInfo {
    /**
     * For process items, QueryFileUtil sets this to total PSS in kB times 1024, so 2048 kB gives
     * 2097152.
     */
    private long garbageSize;
    private int filesCount;
    /**
     * When QueryFileUtil reports the item, a checked item's size also goes to the listener's
     * checked total.
     */
    private boolean checked;
    /**
     * QueryFileUtil puts a path here for file items, but a package or process name for cache and
     * memory items.
     */
    private String filecatalog;
    private String appGarbageName;
    private String garbageName;
    private String packageName;
    private GarbageType garbageType;

    public long getGarbageSize() {
        return garbageSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFilecatalog() {
        return filecatalog;
    }

    public void setFilecatalog(String filecatalog) {
        this.filecatalog = filecatalog;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getGarbageName() {
        return garbageName;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }
}
