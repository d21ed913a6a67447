/*
 * Exercises each ad kind after consent. start initialises the SDK with one id per ad key, each
 * named after its key, so a test varies only the video id, and returns the window's decor view.
 * Each test calls an ad method on MainActivity or on an ad object, idles the main looper so the
 * callbacks run, then counts the 广告 labels shown or reads what reached the game under the Unity
 * tag.
 */
package com.norvano.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.Collections.frequency;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.boot.Launch;
import com.android.boot.MainActivity;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.xxhd.kgmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String CLOSE_EXPRESS = "PlatformManager.CloseNativeExpressAd()";
    private static final String REWARD = "PlatformManager.OnVideoReward()";
    private MainActivity activity;

    /** Consent given, then the SDK initialised with a map holding each id, videoPosId as given. */
    private View start(String videoPosId) {
        // Consent is stored by Launch.start(true), so no dialog is left open over the ads.
        activity = Launch.start(true).get();
        Map<String, String> ids = new HashMap<>();
        for (String key : new String[]{"bannerPosId", "iconPosId", "insertVideoPosId", "insertImagePosId",
                "nativePosId", "nativePosId1", "splashAdId"}) {
            ids.put(key, key + "-id");
        }
        ids.put("videoPosId", videoPosId);
        VivoGameInit.InitAd(activity, "app-id", "media-id", ids);
        idle();
        return activity.getWindow().getDecorView();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private List<TextView> ads(View root) {
        return Launch.shown(root, "广告");
    }

    @Test
    public void rewardedVideoRewardsAndClosesAndAFailedLoadToastsOnlyWhileTheUserWaits() {
        start("video-id");
        // The idle at the end of start lets the video load, so it is available before any show.
        assertTrue(VivoGameInit.isRewardedVideoAvailable());
        activity.showVideoAd();
        idle();
        List<String> game = Launch.logs("Unity");
        int reward = game.indexOf(REWARD);
        // indexOf gives -1 when missing, so this checks the reward arrived and came before the
        // close.
        assertTrue(reward >= 0 && reward < game.indexOf("PlatformManager.OnVideoClose()"));
        assertTrue(game.contains("IronSourceEvents.onRewardedVideoAdRewarded()"));
        assertTrue(game.contains("IronSourceEvents.onRewardedVideoAdClosed()"));
        activity.showVideoAd();
        idle();
        // A second show rewards again and leaves no loaded video behind.
        assertEquals(2, frequency(Launch.logs("Unity"), REWARD));
        assertFalse(VivoGameInit.isRewardedVideoAvailable());

        start("");
        // Started again with an empty video id: nothing loads, and a failed preload alone shows no
        // toast.
        assertFalse(VivoGameInit.isRewardedVideoAvailable());
        assertNull(ShadowToast.getLatestToast());
        activity.showVideoAd();
        idle();
        // Only a show the user is waiting on reports the failure.
        assertEquals("广告加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        VideoAd preload = VivoGameInit.GetVideoAdView();
        // A later load with a working id plays nothing by itself: the reward count stays at 2.
        preload.InitAd("video-id", null);
        preload.loadAd(activity);
        idle();
        assertEquals(2, frequency(Launch.logs("Unity"), REWARD));
    }

    @Test
    public void bannerShowsAtTheBottomAndAHiddenBannerStaysHidden() {
        View root = start("video-id");
        activity.showBanner();
        idle();
        assertEquals(1, ads(root).size());
        assertTrue(Launch.logs("Unity").contains("IronSourceEvents.onBannerAdScreenPresented()"));
        activity.hideBanner();
        idle();
        assertEquals(0, ads(root).size());
        // Hide right after show, before idling: the pending load must not bring the banner back.
        activity.showBanner();
        activity.hideBanner();
        idle();
        assertEquals(0, ads(root).size());
    }

    @Test
    public void floatIconShowsHidesAndTheNextShowUsesTheResetId() {
        View root = start("video-id");
        activity.showIcon();
        idle();
        assertEquals(1, ads(root).size());
        activity.hideIcon();
        // After hide, an empty reset id leaves the next show with nothing to display, and a new id
        // shows the icon again, so each show uses the latest id.
        activity.reSetIconPosId("");
        activity.showIcon();
        idle();
        assertEquals(0, ads(root).size());
        activity.reSetIconPosId("other-icon-id");
        activity.showIcon();
        idle();
        assertEquals(1, ads(root).size());
    }

    @Test
    public void interstitialsShowThePreloadedVideoAndTheLoadedImage() {
        start("video-id");
        activity.showInsertVideo();
        idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals(1, ads(video.getWindow().getDecorView()).size());
        // Clicking the 关闭 label dismisses the video interstitial at once.
        Launch.shown(video.getWindow().getDecorView(), "关闭").get(0).performClick();
        assertFalse(video.isShowing());
        activity.showUnifiedInsert();
        idle();
        // The image interstitial opens a new dialog, and both kinds log onAdShow under
        // SDKInitUnified.
        assertTrue(ShadowDialog.getLatestDialog() != video && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, frequency(Launch.logs("SDKInitUnified"), "onAdShow"));
    }

    @Test
    public void expressOverlaysShowWhenReadyAlternateIdsAndTellTheGameOnClose() {
        View root = start("video-id");
        activity.showTempView();
        idle();
        assertEquals(1, ads(root).size());
        // Closing removes the overlay without idling and sends CloseNativeExpressAd to the game.
        Launch.shown(root, "关闭").get(0).performClick();
        assertEquals(0, ads(root).size());
        assertTrue(Launch.logs("Unity").contains(CLOSE_EXPRESS));

        TempAd temp = new TempAd();
        temp.InitAd("first-id", "");
        // Two loads then one show on a fresh TempAd add exactly one more close message, for 2 in
        // all.
        temp.loadAd(activity);
        temp.loadAd(activity);
        temp.showAd();
        idle();
        assertEquals(2, frequency(Launch.logs("Unity"), CLOSE_EXPRESS));

        Temp1Ad temp1 = VivoGameInit.GetTempAdView1();
        // Only the second id is set, yet the ad shows; loading again removes the shown ad at once.
        temp1.InitAd("", "second-id");
        temp1.loadAd(activity);
        temp1.showAd();
        idle();
        assertEquals(1, ads(root).size());
        temp1.loadAd(activity);
        assertEquals(0, ads(root).size());
    }

    @Test
    public void expressBannerShowsAndHides() {
        View root = start("video-id");
        activity.showTempBannerView();
        idle();
        assertEquals(1, ads(root).size());
        // hideAd removes the express banner without idling the looper.
        VivoGameInit.GetTempBannerAdView().hideAd();
        assertEquals(0, ads(root).size());
    }

    @Test
    public void nativeAdsShowEachResponseByItsMaterialMode() {
        start("video-id");
        activity.showNativeAd();
        idle();
        activity.showNativeAd();
        idle();
        List<String> shown = Launch.logs("native1111");
        // Two requests log the layout lookup, then multi, large and tiny image in that order; the
        // label ends on 小图样式, matching the tiny image shown last.
        assertEquals(List.of("-------------getLayoutRes------------", "-------------showMultiImageAd------------",
                "-------------showLargeImageAd------------", "-------------showTinyImageAd------------"), shown);
        assertEquals("小图样式", ((TextView) activity.findViewById(R.id.tvMaterialType)).getText().toString());
    }

    @Test
    public void splashShowsUntilSkipOrTimeOverAndBidsByPrice() {
        View root = start("video-id");
        // Called for its effect alone, before the static SplashAd.showAd.
        VivoGameInit.GetSplashAdView();
        SplashAd.showAd();
        idle();
        assertEquals(1, ads(root).size());
        // Skip removes the splash at once; the second splash goes by itself once DISPLAY_MILLIS of
        // looper time pass.
        Launch.shown(root, "跳过").get(0).performClick();
        assertEquals(0, ads(root).size());
        SplashAd.showAd();
        idle();
        ShadowLooper.idleMainLooper(UnifiedVivoSplashAd.DISPLAY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(0, ads(root).size());

        // Each price is set before handlerBidding; prices 0, 1 and 5 give one loss line and two
        // win lines, in order.
        for (int price : new int[]{0, 1, 5}) {
            UnifiedVivoSplashAd.setPrice(price);
            SplashAd.handlerBidding();
        }
        assertEquals(List.of("loss 1 1", "win 1", "win 2"), Launch.logs("VivoSplashAd"));
    }
}
