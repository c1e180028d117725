/*
 * Holds a group of junk and is filled through setters. Nothing here keeps totalSize in step with
 * subGarbages, so code that adds items must add each item's size itself, as QueryFileUtil.group
 * does. subGarbages and subItems are separate lists: addSecondGarbage fills the first, and
 * addSubItem fills the second.
 */
package com.solberel.base_clean.newclean.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of junk, such as one app's leftovers: its items and their total size.
 */
public class OneLevelGarbageInfo {
    private String appPackageName;
    private String appGarbageName;
    private long totalSize;
    private GarbageType garbageType;
    private boolean allChecked;
    /**
     * Not final, because setSubGarbages replaces it with the caller's list; later addSecondGarbage
     * calls add to that list, and they throw if null was passed in.
     */
    private List<SecondLevelGarbageInfo> subGarbages = new ArrayList<>();
    /** The rows the group shows when it is expanded. */
    private final List<SecondLevelGarbageInfo> subItems = new ArrayList<>();

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Overwrites instead of adding; with items of 300 and 500, the total is 800 only if the caller
     * passes the running sum.
     */
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public List<SecondLevelGarbageInfo> getSubGarbages() {
        return subGarbages;
    }

    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) {
        this.subGarbages = subGarbages;
    }

    public void addSecondGarbage(SecondLevelGarbageInfo garbage) {
        subGarbages.add(garbage);
    }

    public void addSubItem(SecondLevelGarbageInfo item) {
        subItems.add(item);
    }
}
