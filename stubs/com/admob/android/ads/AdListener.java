/*
 * Stand-in for the ad service's listener interface, which no registry here serves. It has the four
 * callbacks that PromoActivity implements.
 */
package com.admob.android.ads;

public interface AdListener {
    void onFailedToReceiveAd(AdView adView);

    void onFailedToReceiveRefreshedAd(AdView adView);

    void onReceiveAd(AdView adView);

    void onReceiveRefreshedAd(AdView adView);
}
