/*
 * Keeps the process's one SdkManager in a static field created at class load, so SplashActivity
 * can run initSdk on it before this activity exists.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.sdk.SdkManager;

/**
 * The game's activity. No engine runs here: it only hands itself to the app's SdkManager.
 */
public class AppActivity extends Activity {
    public static AppActivity app;
    public static final SdkManager sdkManager = new SdkManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        sdkManager.initAd(this);
    }
}
