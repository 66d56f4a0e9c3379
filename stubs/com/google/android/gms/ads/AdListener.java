// Stand-in for the Admob SDK: no ad service is reached; see AdServer.
package com.google.android.gms.ads;

/** Told how an ad load ends and when an interstitial closes; each method does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
