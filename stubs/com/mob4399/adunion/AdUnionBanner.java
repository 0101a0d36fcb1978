// Stand-in for the 4399 ad union's banner (ads are not rebuilt): the banner is a plain green
// placeholder of banner size (320x50 dp).
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    public void loadBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        float dp = activity.getResources().getDisplayMetrics().density;
        View banner = new View(activity);
        banner.setBackgroundColor(0xFF2E7D32);
        banner.setMinimumWidth((int) (320 * dp));
        banner.setMinimumHeight((int) (50 * dp));
        listener.onBannerLoaded(banner);
    }
}
