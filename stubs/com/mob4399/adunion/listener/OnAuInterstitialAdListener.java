// Stand-in for the 4399 ad union's interstitial listener (ads are not rebuilt).
package com.mob4399.adunion.listener;

public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String errMsg);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
