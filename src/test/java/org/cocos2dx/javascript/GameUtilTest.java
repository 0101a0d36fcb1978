/*
 * Each test launches a fresh AppActivity, so onCreate has set mContext and started VectorPay, and
 * then redirects System.out into a buffer from which the native side's calls are read back as
 * text. The pay, ad and exit tests drive SingleOperateCenter and the AdUnion classes, which answer
 * at once with an undelivered recharge, a banner view or a tappable dialog. Umeng is replaced per
 * test by a Mockito static mock, and device values come from Robolectric's TelephonyManager
 * shadow.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

/** Each job as the game's scripts start it, through GameUtil, with the app launched from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {
    private final ByteArrayOutputStream nativeSide = new ByteArrayOutputStream();
    /**
     * Captured when the test object is built, before launch swaps System.out, so restore can put
     * it back for later tests.
     */
    private final PrintStream stdout = System.out;
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Redirected after launch, so nothing printed while the activity starts reaches the
        // buffer.
        System.setOut(new PrintStream(nativeSide, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /** Runs the queued work (the GL view's events among it) and gives what reached the native side. */
    private String nativeReceived() {
        // Without idling, posted callbacks have not run yet and the buffer would miss their
        // output.
        shadowOf(Looper.getMainLooper()).idle();
        return nativeSide.toString().trim();
    }

    @Test
    public void startsFromTheManifest() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CmgameApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(activity, AppActivity.mContext);
        assertEquals(1, Constants.VERCODE);
        assertEquals("official", Constants.CHANNEL);
        assertEquals(10000000, Constants.EGAME);
    }

    @Test
    public void payAnswersUnpaidWithTheProductFromItsTables() {
        // SingleOperateCenter.recharge always reports the order as not delivered, so coin_2 comes
        // back with ret=1001 once its price and description are looked up.
        GameUtil.payForProduct("coin_2");
        assertEquals("8", VectorPay.third_payPrice);
        assertEquals("1200金币", VectorPay.third_desc);
        assertEquals("nativePayForProductResult ret=1001 gid=coin_2", nativeReceived());
    }

    @Test
    public void payResultClearsTheProductAndNullPidSendsNothing() {
        GameUtil.payForProduct("coin_4");
        // Draining and resetting first leaves only what the delivery callback itself sends.
        nativeReceived();
        nativeSide.reset();
        // A delivered call with a null order still returns true, and the earlier coin_4 is not
        // echoed back: gid is empty.
        assertTrue(VectorPay.singleRechargeListener.notifyDeliverGoods(true, null));
        assertEquals("nativePayForProductResult ret=0 gid=", nativeReceived());
        nativeSide.reset();
        // A null product id is expected to send nothing to the native side.
        GameUtil.payForProduct(null);
        assertEquals("", nativeReceived());
    }

    @Test
    public void analyticsAndShareReachUmeng() {
        // try-with-resources closes the static mock, so MobclickAgent is real again for the next
        // test.
        try (MockedStatic<MobclickAgent> umeng = Mockito.mockStatic(MobclickAgent.class)) {
            GameUtil.uMengEventStatistics("level", "stage", "3");
            GameUtil.shareStatistics("jump");
            // No idle is needed because the test runs on the main thread, so runOnUiThread ran the
            // event at once; singletonMap equals the HashMap holding the same single entry.
            umeng.verify(() -> MobclickAgent.onEvent(activity, "level", Collections.singletonMap("stage", "3")));
            umeng.verify(() -> MobclickAgent.onEvent(activity, "share", "jump"));
        }
    }

    @Test
    public void deviceIdAndOperatorComeFromTheDevice() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // With no device id set on the shadow, the getter gives an empty string.
        assertEquals("", GameUtil.getDeviceIMEI());
        shadowOf(tm).setDeviceId("867530901234567");
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setSubscriberId("460001234567890");
        assertEquals("867530901234567", GameUtil.getDeviceIMEI());
        assertEquals("460001234567890", GameUtil.getIMSI());
        assertEquals("46000", GameUtil.command("getCardType", ""));
        // Once the permission is withdrawn the read throws SecurityException, which is expected
        // back as an empty string.
        shadowOf(tm).setReadPhoneStatePermission(false);
        assertEquals("", GameUtil.getDeviceIMEI());
    }

    @Test
    public void commandsAnswerFromThePackage() {
        assertEquals("1", GameUtil.command("version", ""));
        assertEquals("official", GameUtil.command("getMetaData", "UMENG_CHANNEL"));
        // An absent meta-data key gives null, unlike an unknown command or a null name, which give
        // an empty string.
        assertNull(GameUtil.command("getMetaData", "MISSING"));
        assertEquals("official", GameUtil.command("getUmengChannel", ""));
        assertEquals("", GameUtil.command("nosuch", ""));
        assertEquals("", GameUtil.command(null, ""));
        assertEquals("", GameUtil.command("phonecall", "10086"));
    }

    @Test
    public void exitGameAsksAndCancelKeepsPlaying() {
        GameUtil.command("exitgame", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Cocos JS Game", shadowOf(dialog).getTitle().toString());
        // Cancel only dismisses the dialog; the activity is expected to keep running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void jumpToStoreOpensThisAppsPage() {
        GameUtil.command("jumptoStore", "");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=org.cocos2dx.javascript", intent.getDataString());
    }

    @Test
    public void bannerIsShownAndHidden() {
        // The content view starts with the GL view as its only child, so hiding with no banner
        // changes nothing and a second show adds no second banner.
        ViewGroup content = activity.findViewById(android.R.id.content);
        GameUtil.command("hideBannerAD", "");
        assertEquals(1, content.getChildCount());
        GameUtil.command("showBannerAD", "");
        GameUtil.command("showBannerAD", "");
        assertEquals(2, content.getChildCount());
        GameUtil.command("hideBannerAD", "");
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void interstitialTapReportsTwo() {
        GameUtil.command("showSPAD", "x");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Child 0 of the dialog's content is the ad view, and its click is reported to the native
        // side as ret=2.
        View ad = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ad.performClick();
        assertEquals("nativeShowAdResult ret=2", nativeReceived());
    }
}
