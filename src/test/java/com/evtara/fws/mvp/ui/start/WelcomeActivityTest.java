/*
 * Tests the first-launch service agreement dialog that WelcomeActivity shows after its splash
 * countdown. setUp clears the SpManager singleton so getInstance builds a fresh one, then idles
 * the main looper 4 seconds, past the 3-second countdown. Agreeing once stores FIRST_LOGIN true
 * and starts MainActivity. Refusing shows a second dialog, and refusing again stores false and
 * finishes.
 */
package com.evtara.fws.mvp.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** 开屏广告后首次启动的服务协议 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private ActivityController<WelcomeActivity> controller;

    @Before
    public void setUp() {
        SpManager.instance = null;
        controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // 3 秒开屏倒计时结束
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
    }

    private Dialog clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Drains the work the click posted, so any follow-up dialog is already shown when
        // getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingStoresConsentAndOpensMain() {
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        clickIn(agreement, R.id.tvContinue);
        // With a default of false, this only passes if true was actually stored.
        assertEquals(true, SpManager.getInstance(RuntimeEnvironment.getApplication()).get("FIRST_LOGIN", false));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void refusingTwiceStoresFalseAndFinishes() {
        Dialog second = clickIn(ShadowDialog.getLatestDialog(), R.id.tvCancelService);
        assertTrue(second.isShowing());
        assertFalse(controller.get().isFinishing());
        clickIn(second, R.id.tvCancelService);
        // The default of true makes this fail unless false was actually written.
        assertEquals(false, SpManager.getInstance(RuntimeEnvironment.getApplication()).get("FIRST_LOGIN", true));
        assertTrue(controller.get().isFinishing());
    }
}
