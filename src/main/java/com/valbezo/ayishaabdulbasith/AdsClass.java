/*
 * Builds AdMob ad requests and attaches them to banner, native express and interstitial views.
 * Each request is either plain or registers test devices, chosen by the is_live boolean resource.
 * Banner and native views start loading, then show or hide themselves when loading succeeds or
 * fails. The interstitial is created and loaded by setInterstitialAd and kept in a field, so
 * setInterstitialAd must run before showInterstitialAd or displayInterstitialAd, which otherwise
 * dereference a null field. adRequestInterstitial is kept so the closed-ad listener can load again
 * with the same request.
 */
package com.valbezo.ayishaabdulbasith;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Class to setup Admob ads.
 */
public class AdsClass {

    /**
     * Each request is rebuilt on every setup call, and only adRequestInterstitial is read again
     * later, by the onAdClosed reload.
     */
    AdRequest adRequestBanner, adRequestInterstitial, adRequestNative;
    InterstitialAd interstitialAd;

    /**
     * Function to setup an admob banner
     * @param context
     * @param adView banner ad
     */
    public void setBannerAd(final Context context, final AdView adView) {

        // When is_live is false, the request adds a fixed test device id and the id from the
        // emulator_id string resource, so those devices receive test ads.
        if (context.getResources().getBoolean(R.bool.is_live)) {
            // release version
            adRequestBanner = new AdRequest.Builder()
                    .build();
        } else {
            // For testing
            adRequestBanner = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(context.getResources().getString(R.string.emulator_id))
                    .build();
        }

        adView.loadAd(adRequestBanner);
        // The view keeps its layout visibility until a callback fires. Success shows it, and any
        // error code hides it with GONE so it takes no layout space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Function to setup an Admob native ad
     * @param context
     * @param nativeExpressAdView native ad
     */
    public void setNativeAd(final Context context, final NativeExpressAdView nativeExpressAdView) {

        if (context.getResources().getBoolean(R.bool.is_live)) {
            // release version
            adRequestNative = new AdRequest.Builder()
                    .build();
        } else {
            // For testing
            adRequestNative = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(context.getResources().getString(R.string.emulator_id))
                    .build();
        }

        nativeExpressAdView.loadAd(adRequestNative);
        nativeExpressAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                nativeExpressAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                nativeExpressAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Function to setup an Admob interstitial ad
     * @param context
     */
    public void setInterstitialAd(Context context) {

        interstitialAd = new InterstitialAd(context);

        // Both branches set the same ad unit id; only the request differs, by adding test devices.
        if (context.getResources().getBoolean(R.bool.is_live)) {
            // release version
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
            adRequestInterstitial = new AdRequest.Builder()
                    .build();
        } else {
            // For testing
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
            adRequestInterstitial = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(context.getResources().getString(R.string.emulator_id))
                    .build();
        }

        interstitialAd.loadAd(adRequestInterstitial);
    }

    /**
     * Function to show Admob interstitial ad
     * @param context
     * @param intent Intent
     */
    public void showInterstitialAd(final Context context, final Intent intent) {

        // show interstitial ad
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            // Navigation waits until the user closes the ad. A null intent means only the ad is
            // shown and nothing starts afterwards.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    // Load next ad with the same request, test devices included when not live
                    interstitialAd.loadAd(adRequestInterstitial);
                }
            });

        } else if (intent != null) {
            // When no ad is loaded yet, the ad is skipped and the intent, if given, starts at
            // once.
            context.startActivity(intent);
        }
    }

    /**
     * Shows the ad only if it is loaded, and sets no listener and starts no activity here. A
     * listener set by an earlier showInterstitialAd call stays on the same object.
     */
    public void displayInterstitialAd()  {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
