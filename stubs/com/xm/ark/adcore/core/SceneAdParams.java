/*
 * Stand-in for the ad SDK's start params (com.xm.ark): which device ids the SDK asks for.
 */
package com.xm.ark.adcore.core;

public class SceneAdParams {
    public boolean needInitOaid;
    public boolean needRequestIMEI;

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }
}
