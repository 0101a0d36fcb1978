// Stand-in for the 4399 ad union's banner listener (ads are not rebuilt).
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View bannerView);

    void onBannerFailed(String errMsg);

    void onBannerClicked();

    void onBannerClosed();
}
