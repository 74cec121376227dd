/*
 * Runs the SDK's application-level setup, then leaves starting AppActivity to the splash ad's
 * callback.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: initialises the app's SdkManager, shows the splash ad, then starts AppActivity.
 */
public class SplashActivity extends Activity {
    public static SplashActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        AppActivity.sdkManager.initSdk(getApplication());
        // The callback ignores its value, so AppActivity starts even when the splash ad reports
        // null.
        AppActivity.sdkManager.showSplashAd(value -> startActivity(new Intent(this, AppActivity.class)));
    }
}
