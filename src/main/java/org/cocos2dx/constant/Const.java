/*
 * Constants read by the ad code and by SdkManagerTest's log checks.
 */
package org.cocos2dx.constant;

/**
 * Ad unit ids that SdkManager logs, and the result code of an ad that could not be shown.
 */
public class Const {
    public static final String AD_BANNER_ID = "banner";
    public static final String AD_INTER_ID = "inter";
    public static final String AD_INTER_VIDEO_ID = "inter_video";
    public static final String AD_VIDEO_ID = "video";
    public static final String AD_FEED_ID = "feed";
    public static final String AD_SPLASH_ID = "splash";
    /**
     * Boxed; createNativeAd reports its string form instead, as SdkManagerTest expects.
     */
    public static final Integer RET_ERROR = -1;
}
