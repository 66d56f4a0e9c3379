// Stand-in for the Admob SDK: no ad service is reached; see AdServer.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** A banner ad. */
public class AdView extends BaseAdView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
