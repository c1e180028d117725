/*
 * Stand-in for the ad SDK's logged-in user (com.xm.ark).
 */
package com.xm.ark.base.beans.wx;

public class WxUserLoginResult {
    public String currentCity;

    public String getCurrentCity() {
        return currentCity;
    }
}
