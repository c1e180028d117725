/*
 * Stand-in for the ad SDK's error info (com.xm.ark): the code and message of a failed ad.
 */
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
