package com.google.android.gms.ads.nativead;

/** Stand-in for the ad SDK's native ad: none is ever made, since no ad network is here. */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
