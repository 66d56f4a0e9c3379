// Stand-in for the Admob SDK: no ad server exists here, so a load's outcome is computed from the
// device's network state at the time the load ends.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

final class AdServer {

    private AdServer() {
    }

    /** Ends a load later on the main thread: loaded when the device has a connected or connecting network. */
    static void load(final Context context, final Consumer<Boolean> outcome) {
        post(() -> {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            outcome.accept(networkInfo != null && networkInfo.isConnectedOrConnecting());
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Tells a listener, if any, how a load ended. */
    static void report(AdListener adListener, boolean loaded) {
        if (adListener == null) {
            return;
        }
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            // Every failure reports ERROR_CODE_NETWORK_ERROR; the SDK also reports other codes,
            // such as no fill.
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }
}
