// Stand-in for the Admob SDK: no ad service is reached; see AdServer.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that a layout holds and that loads an ad; it draws nothing. */
abstract class BaseAdView extends View {

    private AdListener adListener;

    BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK, this loads without checking the ad size and unit id.
     */
    public void loadAd(AdRequest adRequest) {
        AdServer.load(getContext(), loaded -> AdServer.report(adListener, loaded));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
