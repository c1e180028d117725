/*
 * Stand-in for the ad SDK's scene ad request (com.xm.ark): the position and where it was asked from.
 */
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    public final String sceneAdId;
    public String activityEntrance;
    public String activitySource;

    public SceneAdRequest(String sceneAdId) {
        this.sceneAdId = sceneAdId;
    }

    public String getSceneAdIdInt() {
        return sceneAdId;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
