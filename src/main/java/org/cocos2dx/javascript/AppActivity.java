/*
 * Hosts the game and relays its requests to the platform. onCreate stores the running activity in
 * mContext and starts VectorPay. handleMessage maps each MsgType and its string arguments to
 * VectorPay, Umeng analytics or the store, and posts that work through mContext. handleMessage
 * therefore needs onCreate to have run first, or mContext is null.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.HashMap;

public class AppActivity extends Cocos2dxActivity {
    /**
     * The last AppActivity created; each onCreate overwrites it, and the tests check that it is
     * the launched activity.
     */
    static AppActivity mContext = null;

    /**
     * Selects the branch of handleMessage: pay, share and showSPAD read args[0], mobevent reads
     * three arguments, and the rest read none.
     */
    public enum MsgType {
        pay,
        mobevent,
        share,
        exitGame,
        jumptoStore,
        showSPAD,
        showBannerAD,
        hideBannerAD,
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        VectorPay.initPaySDK(this);
    }

    /**
     * GameUtil calls this on the engine's GL thread; the message runs on the UI thread.
     */
    public static void handleMessage(final MsgType type, final String... args) {
        // handleMessage returns before run does, so callers get no result; when already on the UI
        // thread, runOnUiThread runs it at once.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case pay:
                        VectorPay.pay(args[0]);
                        break;
                    case mobevent:
                    {
                        // For args ("level", "stage", "3") this sends event level with the map
                        // {stage=3}.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(args[1], args[2]);
                        MobclickAgent.onEvent(mContext, args[0], map);
                        break;
                    }
                    case share:
                        MobclickAgent.onEvent(mContext, "share", args[0]);
                        break;
                    case exitGame:
                        VectorPay.exitGame(mContext);
                        break;
                    case jumptoStore:
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + mContext.getPackageName())));
                        break;
                    case showSPAD:
                        VectorPay.showSPAD(args[0]);
                        break;
                    case showBannerAD:
                        VectorPay.showBannerAD();
                        break;
                    case hideBannerAD:
                        VectorPay.hideBannerAD();
                        break;
                }
            }
        });
    }
}
