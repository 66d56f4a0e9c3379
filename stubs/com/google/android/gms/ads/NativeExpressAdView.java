// Stand-in for the Admob SDK: no ad service is reached; see AdServer.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** A native ad. */
public class NativeExpressAdView extends BaseAdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
