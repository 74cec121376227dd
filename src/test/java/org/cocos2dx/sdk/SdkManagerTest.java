/*
 * Runs against the static SdkManager after a full launch, checking that show calls with nothing
 * loaded report a fallback to their callback, that destroy calls clear their loaded flags, and
 * that launch logs each ad unit's init under the hs_game tag.
 */
package org.cocos2dx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.constant.Const;
import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private SdkManager sdk;

    @Before
    public void launch() {
        // Runs initSdk and initAd through the real activities, which also writes the init logs
        // checked below.
        SplashActivityTest.launch();
        sdk = AppActivity.sdkManager;
    }

    @Test
    public void adShowsReportTheirFallbackResult() {
        List<Object> results = new ArrayList<>();
        sdk.showNormalBanner(results::add);
        sdk.showInter(false, results::add);
        sdk.showInterVideo(false, results::add);
        sdk.showVideo(results::add);
        sdk.showFeedAd(results::add);
        sdk.createNativeAd(0, results::add);
        sdk.showSplashAd(results::add);
        sdk.showVideo(null);
        Integer error = Const.RET_ERROR;
        // Index 5, from createNativeAd, is the only String fallback, so comparing it to the
        // Integer would fail.
        assertEquals(List.of(error, error, error, error, error, error.toString()), results.subList(0, 6));
        assertEquals(7, results.size());
        // The seventh result is the splash ad's null, and the size of 7 shows that showVideo(null)
        // added nothing and did not throw.
        assertNull(results.get(6));
    }

    @Test
    public void destroysResetTheirLoadedFlags() {
        // Every flag is set true first, so the asserts prove each destroy call cleared its own
        // flag, with destroyVideo clearing mRewardVerify too.
        sdk.isNormalInterLoaded = sdk.isInterVideoLoaded = sdk.isFeedAdLoaded = true;
        sdk.isRewardVideoLoaded = sdk.mRewardVerify = true;
        sdk.destroyInter();
        sdk.destroyInterVideo();
        sdk.destroyFeedAd();
        sdk.destroyVideo();
        assertFalse(sdk.isNormalInterLoaded || sdk.isInterVideoLoaded || sdk.isFeedAdLoaded);
        assertFalse(sdk.isRewardVideoLoaded || sdk.mRewardVerify);
    }

    @Test
    public void launchInitialisesTheAdUnits() {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("hs_game")) {
            logs.add(item.msg);
        }
        // Matches are exact strings, so the banner's colon form and the others' "adId =" form must
        // stay as logged.
        assertTrue(logs.containsAll(List.of(
                "SdkManager initNormalBanner: " + Const.AD_BANNER_ID,
                "SdkManager initInter adId = " + Const.AD_INTER_ID,
                "SdkManager initVideo adId = " + Const.AD_VIDEO_ID,
                "SdkManager initInterVideo adId = " + Const.AD_INTER_VIDEO_ID,
                "SdkManager initFeedAd adId = " + Const.AD_FEED_ID)));
    }
}
