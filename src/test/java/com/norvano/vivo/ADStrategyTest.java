/*
 * Checks ADStrategy's gates against configs served by RemoteConfigServer as the HTTPS proxy. serve
 * starts a server with the given audit and city-block answers, routes HTTPS to it and calls init,
 * whose fetches finish on other threads, so each check awaits its effect. tearDown closes the
 * server and clears both proxy properties.
 */
package com.norvano.vivo;

import static com.android.boot.Launch.await;
import static org.junit.Assert.*;

import example.studio.RemoteConfigServer;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ADStrategyTest {
    private final ADStrategy ads = ADStrategy.getInstance();
    private RemoteConfigServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    // ADStrategy is one instance for the whole test class and its level count only
    // grows: this is the only test that adds levels, so it starts at level 0.
    @Test
    public void servedConfigDrivesAdsAndDefaultsHoldWithoutServer() throws Exception {
        serve(false, false);
        addLevels(2);
        await(ads::canShowForceVideo); // level 2 = FirstShowVideo, once fetched
        assertEquals(List.of(false, false, true), addLevels(3)); // 5 = 2 + 3
        assertTrue(ads.canShowBanner());
        // The result is ignored: this call sets the time the 1 s interval counts from, as the true
        // then false pair below shows.
        ads.canShowNativeAd();
        Thread.sleep(1100);
        assertTrue(ads.canShowNativeAd()); // ShowNativeADInterval 1 s has passed
        assertFalse(ads.canShowNativeAd());

        server.close(); // the proxy is gone, so both fetches fail: defaults 5 and 5 + 5
        ads.init();
        await(() -> ShadowLog.getLogsForTag("ADStrategy").stream()
                .filter(log -> log.msg.equals("http error")).count() == 2);
        // Five levels are done, equal to the default first threshold, so forced video is allowed.
        assertTrue(ads.canShowForceVideo());
        // Levels 6 to 11 follow; the only true is level 10, the default 5 + 5.
        assertEquals(List.of(false, false, false, false, true, false), addLevels(6));
    }

    @Test
    public void auditOrCityBlockHoldsAdsBack() throws Exception {
        serve(true, false);
        // With IsAudit true the banner turns off once the config lands, and native and forced
        // video stay off too.
        await(() -> !ads.canShowBanner());
        assertFalse(ads.canShowNativeAd());
        assertFalse(ads.canShowForceVideo());
        server.close();

        serve(false, true);
        Field config = ADStrategy.class.getDeclaredField("gameRemoteConfig");
        config.setAccessible(true);
        // gameRemoteConfig is private, so reflection reads it to wait until the city-block answer
        // is applied.
        await(((GameRemoteConfig) config.get(ads))::is_isCityBlock);
        // Waits past the 1 s native interval, so the false below comes from the city block, not
        // the interval.
        Thread.sleep(1100);
        assertFalse(ads.canShowNativeAd());
        assertFalse(ads.canShowForceVideo());
        assertTrue(ads.canShowBanner()); // only IsAudit holds the banner back
    }

    private void serve(boolean audit, boolean cityBlock) throws Exception {
        server = new RemoteConfigServer("{\"cityBlock\":" + cityBlock + "}", "{\"IsAudit\":" + audit
                + ",\"ShowNativeADInterval\":1,\"FirstShowVideo\":2,\"SecondShowVideo\":3,"
                + "\"ShowBtnAni\":true,\"ShowCloseDelay\":2}");
        server.useAsHttpsProxy();
        ads.init();
    }

    /**
     * Adds count levels and records canShowForceVideo after each, in order.
     */
    private List<Boolean> addLevels(int count) {
        List<Boolean> forceVideo = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.addCompletedLevel();
            forceVideo.add(ads.canShowForceVideo());
        }
        return forceVideo;
    }
}
