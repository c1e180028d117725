package com.solberel.base_clean.newclean.bean;

/**
 * The kinds of junk a scan finds.
 */
public enum GarbageType {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_APK,
    TYPE_MEMORY,
    TYPE_SYSTEM
}
