// Stand-in for the 4399 ad union's interstitial (ads are not rebuilt): a plain blue placeholder in
// a dialog; a tap on it is the ad's click, and the dialog's closing is the ad's.
package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    public void loadInterstitial(Activity activity, String posId, final OnAuInterstitialAdListener listener) {
        listener.onInterstitialLoaded();
        float dp = activity.getResources().getDisplayMetrics().density;
        View ad = new View(activity);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setOnClickListener(v -> listener.onInterstitialClicked());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad, new ViewGroup.LayoutParams((int) (300 * dp), (int) (250 * dp)));
        dialog.setOnDismissListener(d -> listener.onInterstitialClosed());
        dialog.show();
    }
}
