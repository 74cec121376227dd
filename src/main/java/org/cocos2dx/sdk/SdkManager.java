/*
 * Defines a base SDK layer whose ad and account hooks only log. In each of them, no ad SDK is
 * called. `initSdk` stores the application context and caches the app name and orientation through
 * `Utils`. `initAd` replaces the stored context and runs the five protected init hooks, in the
 * order banner, interstitial, reward video, interstitial video, feed. Every show method answers
 * its callback at once with `Const.RET_ERROR`, except splash, which passes null. The destroy
 * methods reset the protected loaded flags to false.
 */
package org.cocos2dx.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import org.cocos2dx.constant.Const;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SplashActivity;
import org.cocos2dx.utils.Utils;

public class SdkManager {
    /**
     * Filled by `initSdk` from the stored context; stays empty if `initSdk` never runs.
     */
    protected String mAppName = "";
    protected boolean isLandScape = false;
    /**
     * Written by both `initSdk` (application context) and `initAd` (the given context), so the
     * later of the two calls decides which context is kept.
     */
    protected Context mContext;
    protected FrameLayout mBannerContainer;
    protected FrameLayout mFeedContainer;
    protected FrameLayout mNativeContainer;
    protected ValueCallback<Integer> onVideoRewardListener;
    protected ValueCallback<Integer> onInterListener;
    protected ValueCallback<Integer> onInterVideoListener;
    protected ValueCallback<Integer> onSplashListener;
    protected ValueCallback<Integer> onFeedListener;
    protected ValueCallback<Integer> onBannerListener;
    /**
     * In this class only the destroy methods write these flags, and they only reset them to false.
     */
    protected boolean isRewardVideoLoaded = false;
    protected boolean mRewardVerify = false;
    protected boolean isNormalInterLoaded = false;
    protected boolean isInterVideoLoaded = false;
    protected boolean isFeedAdLoaded = false;

    protected Size mScreenSize = null;

    /**
     * Each init hook here only logs its ad id from `Const`; `initAd` calls all five.
     */
    protected void initInterVideo() {
        Log.i("hs_game", "SdkManager initInterVideo adId = "+Const.AD_INTER_VIDEO_ID);
    }

    protected void initInter() {
        Log.i("hs_game", "SdkManager initInter adId = " + Const.AD_INTER_ID);
    }

    protected void initVideo() {
        Log.i("hs_game", "SdkManager initVideo adId = "+Const.AD_VIDEO_ID);
    }

    protected void initFeedAd() {
        Log.i("hs_game", "SdkManager initFeedAd adId = "+Const.AD_FEED_ID);
    }

    protected void initNormalBanner() {
        Log.i("hs_game", "SdkManager initNormalBanner: " + Const.AD_BANNER_ID);
    }

    public void reportAdClick(String adType) {
        Log.i("hs_game", "SdkManager reportAdClick adId = "+adType);
    }

    /**
     * With a null argument the context is cleared and no init hook runs; otherwise all five run in
     * a fixed order, each reading the context just stored.
     */
    public void initAd(Context activity) {
        Log.i("hs_game", "SdkManager initAd");
        mContext = activity;
        if(mContext != null) {
            initNormalBanner();
            initInter();
            initVideo();
            initInterVideo();
            initFeedAd();
        }
    }

    /**
     * The argument must be non-null, since `getApplicationContext` is called on it before any
     * check; storing the application context keeps the reference valid beyond any single activity.
     */
    public void initSdk(Application context) {
        Log.i("hs_game", "SdkManager initSdk");
        mContext = context.getApplicationContext();
        if(mContext != null) {
            mAppName = Utils.getAppName(mContext);
            isLandScape = Utils.isLandScape(mContext);
        }
    }

    /**
     * Kills the current process by its own pid, then finishes whichever of the two static activity
     * references is set and exits the VM.
     */
    protected void closeGame() {
        android.os.Process.killProcess(android.os.Process.myPid());
        if (AppActivity.app != null)
        {
            AppActivity.app.finish();
        }
        if(SplashActivity.app != null) {
            SplashActivity.app.finish();
        }
        System.exit(0);
    }

    public void logout() {
        Log.i("hs_game", "SdkManager logout");
    }

    /**
     * A null callback is ignored; otherwise `Const.RET_ERROR` is delivered synchronously, before
     * this method returns, so callers see an immediate failure.
     */
    public void showNormalBanner(ValueCallback<Integer> valueCallback) {
        Log.i("hs_game", "SdkManager showNormalBanner");
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Const.RET_ERROR);
        }
    }

    public void destroyNormalBanner() {
        Log.i("hs_game", "SdkManager destroyNormalBanner");
    }

    public void destroyInter() {
        Log.i("hs_game", "SdkManager destroyInter");
        isNormalInterLoaded = false;
    }

    /**
     * Same failure result as the Integer-based show methods, but converted with `toString` because
     * this callback takes a String.
     */
    public void createNativeAd(int x, ValueCallback<String> valueCallback) {
        Log.i("hs_game", "SdkManager createNativeAd");
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Const.RET_ERROR.toString());
        }
    }

    public void destroyInterVideo() {
        Log.i("hs_game", "SdkManager destroyInterVideo");
        isInterVideoLoaded = false;
    }

    /**
     * Clears both the reward-verified flag and the loaded flag, so a later reward check starts
     * from neither state.
     */
    public void destroyVideo() {
        Log.i("hs_game", "SdkManager destroyVideo");
        mRewardVerify = false;
        isRewardVideoLoaded = false;
    }

    public void destroyFeedAd() {
        Log.i("hs_game", "SdkManager destroyFeedAd");
        isFeedAdLoaded = false;
    }

    protected void verified() {
        Log.i("hs_game", "SdkManager verified");
    }

    protected void login() {
        Log.i("hs_game", "SdkManager login");
    }

    public void showInterVideo(boolean isTest, ValueCallback<Integer> valueCallback) {
        Log.i("hs_game", "SdkManager showInterVideo");
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Const.RET_ERROR);
        }
    }

    public void hideNormalBanner() {
        Log.i("hs_game", "SdkManager hideNormalBanner");
    }

    /**
     * Unlike the other show methods, the callback receives null rather than `Const.RET_ERROR`; the
     * raw `ValueCallback` type allows this.
     */
    public void showSplashAd(ValueCallback valueCallback) {
        Log.i("hs_game", "SdkManager showSplashAd adId = "+Const.AD_SPLASH_ID);
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
    }

    public void showInter(boolean isTest, ValueCallback<Integer> valueCallback) {
        Log.i("hs_game", "SdkManager showInter");
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Const.RET_ERROR);
        }
    }

    public void showVideo(ValueCallback<Integer> valueCallback) {
        Log.i("hs_game", "SdkManager showVideo");
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Const.RET_ERROR);
        }
    }

    public void showFeedAd(ValueCallback<Integer> valueCallback) {
        Log.i("hs_game", "SdkManager showFeedAd");
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Const.RET_ERROR);
        }
    }

    public void moreGame() {
        Log.i("hs_game", "SdkManager moreGame");
    }
}
