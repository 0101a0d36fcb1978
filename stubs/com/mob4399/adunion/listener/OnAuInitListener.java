// Stand-in for the 4399 ad union's init listener (ads are not rebuilt).
package com.mob4399.adunion.listener;

public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String errMsg);
}
