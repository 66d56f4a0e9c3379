// Stand-in for the Admob SDK: no ad service is reached; see AdServer.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: show() stands for showing it and the person closing it. */
public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignores the id; the SDK's loadAd throws when no id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        AdServer.load(context, ok -> {
            loaded = ok;
            AdServer.report(adListener, ok);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdServer.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
