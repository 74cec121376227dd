/*
 * Drives the real launch path under Robolectric and checks that it leaves the shared SdkManager
 * set up for AppActivity.
 */
package org.cocos2dx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Launches the app as Android does: SplashActivity, then the activity that it starts. */
    static AppActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Takes the intent that SplashActivity started from its splash-ad callback; launch fails
        // here if that callback never ran.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // Building from that intent gives AppActivity the intent Android would deliver.
        return Robolectric.buildActivity(AppActivity.class, next).setup().get();
    }

    @Test
    public void launchStartsAppActivityWithTheAppsSdkManager() {
        AppActivity activity = launch();
        assertEquals("Game", AppActivity.sdkManager.mAppName);
        assertFalse(AppActivity.sdkManager.isLandScape);
        // initSdk was given the Application, so this shows that initAd replaced mContext with the
        // activity.
        assertSame(activity, AppActivity.sdkManager.mContext);
    }
}
