/*
 * Robolectric tests of the main screen, driven through its views and through the adsClass fields
 * it shares with the activity. Ad outcomes come from the ad stubs, which decide each load by the
 * network state at the moment the main looper is idled. Tests therefore switch the network off
 * with CheckNetworkTest.network() before reloading ads to make them fail. Started activities are
 * read back with startedClass or getNextStartedActivity, and noStoreApp makes unresolvable intents
 * throw so that the menu's web fallbacks can be checked.
 */
package com.valbezo.ayishaabdulbasith;

import static com.valbezo.ayishaabdulbasith.CheckNetworkTest.network;
import static com.valbezo.ayishaabdulbasith.CheckNetworkTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Row 1's clip address, which every row-click test expects.
     */
    static final String CLIP_1 = "http://videos.example/apps/clips/allah_allah_phir_hum_madine_chale.mp4";
    static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.valbezo.ayishaabdulbasith";

    /** Starts MainActivity and lets the ads' loads end. */
    static MainActivity start() {
        // setup() runs create, start and resume, but the ad loads are only posted to the main
        // looper at that point, so idle() must follow before any ad counts as loaded.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(MainActivity activity, int position) {
        ListView listVideos = activity.findViewById(R.id.list_videos);
        // The view is null and the id equals the position; the click listener reads only the
        // position.
        listVideos.performItemClick(null, position, position);
    }

    static Intent clickMenuItem(MainActivity activity, int id) {
        activity.findViewById(R.id.btn_menu).performClick();
        // The tap on the menu button shows the popup first, so getLatestPopupMenu returns the menu
        // it opened; the method returns null when the item starts nothing.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Makes starting an activity throw unless one resolves, with a browser for http links and no store app. */
    static void noStoreApp() {
        // With this on, startActivity throws ActivityNotFoundException for any intent that matches
        // no registered activity, so market: links fail and only http links reach the browser
        // registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        packageManager.addIntentFilterForActivity(browser, web);
    }

    @Test
    public void startShowsTheClipListAndTheLoadedAds() {
        MainActivity activity = start();
        ListView listVideos = activity.findViewById(R.id.list_videos);
        assertEquals(31, listVideos.getAdapter().getCount());
        assertEquals("Tu Kuja Man Kuja", listVideos.getAdapter().getItem(0));
        assertEquals("You Came to Me", listVideos.getAdapter().getItem(30));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_view).getVisibility());
    }

    @Test
    public void startWhileOfflineOpensCheckNetworkInstead() {
        network().setActiveNetworkInfo(null);
        MainActivity activity = start();
        // startedClass finds CheckNetwork on the queue, and isFinishing shows that finish() ran in
        // onCreate.
        assertEquals(CheckNetwork.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsThatFailToLoadAreGone() {
        MainActivity activity = start();
        network().setActiveNetworkInfo(null);
        // These loads start after the network goes offline; the stubs read the network only when
        // idle runs them, so both fail and their views are set to GONE.
        activity.adsClass.setBannerAd(activity, activity.findViewById(R.id.ad_view));
        activity.adsClass.setNativeAd(activity, activity.findViewById(R.id.native_ad_view));
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_view).getVisibility());
    }

    @Test
    public void rowClickShowsTheLoadedInterstitialThenOpensTheClipAndAsksForTheNextAdAlike() {
        MainActivity activity = start();
        final List<AdRequest> requests = new ArrayList<>();
        // This replaces the ad that AdsClass made so that every loadAd call is recorded. The new
        // ad starts with no listener, so whatever opens the clip and reloads afterwards is
        // attached by the row click.
        activity.adsClass.interstitialAd = new InterstitialAd(activity) {
            @Override
            public void loadAd(AdRequest adRequest) {
                requests.add(adRequest);
                super.loadAd(adRequest);
            }
        };
        // This first load is request 0; the close that follows the click adds request 1.
        activity.adsClass.interstitialAd.loadAd(activity.adsClass.adRequestInterstitial);
        idle();
        clickRow(activity, 1);
        // show() only posts the close, so nothing starts until the looper is idled.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        Intent clip = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, clip.getAction());
        assertEquals(CLIP_1, clip.getDataString());
        assertEquals("video/mp4", clip.getType());
        assertEquals("Allah Allah Phir Hum Madine Chale", clip.getStringExtra(Intent.EXTRA_TITLE));
        // not live: the next ad is asked for with the request that marks the test devices
        assertEquals(2, requests.size());
        assertEquals(activity.adsClass.adRequestInterstitial, requests.get(1));
    }

    @Test
    public void rowClickWithNoInterstitialLoadedOpensTheClipAtOnce() {
        MainActivity activity = start();
        network().setActiveNetworkInfo(null);
        // While offline this reload fails, so isLoaded is false when the row is clicked.
        activity.adsClass.setInterstitialAd(activity);
        idle();
        clickRow(activity, 1);
        // No idle is needed here: with no loaded ad, the clip starts during the click itself.
        assertEquals(CLIP_1, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void displayInterstitialAdShowsTheNextAdAndTheListenerLeftOnItOpensTheClipAgain() {
        MainActivity activity = start();
        clickRow(activity, 1);
        idle();
        // This drops the clip started by the first close; by now the reload has finished, and it
        // loaded because the network is online.
        shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.adsClass.interstitialAd.isLoaded());
        activity.adsClass.displayInterstitialAd();
        // show() clears loaded at once; the close and the clip follow only on idle.
        assertFalse(activity.adsClass.interstitialAd.isLoaded());
        idle();
        assertEquals(CLIP_1, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuOffersRateShareAndMoreAndShareSendsTheStoreLinkThroughAChooser() {
        MainActivity activity = start();
        // Share starts a chooser, which clickMenuItem returns; the menu is then read from that
        // same popup.
        Intent chooser = clickMenuItem(activity, R.id.share_this_app);
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(3, menu.size());
        assertEquals("Rate this app", menu.getItem(0).getTitle());
        assertEquals("Share this app", menu.getItem(1).getTitle());
        assertEquals("More apps", menu.getItem(2).getTitle());

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Ayisha Abdul Basith videos", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Ayisha Abdul Basith videos: " + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStoreWebPage() {
        // Without noStoreApp, Robolectric records the market intent without resolving it, so the
        // store app link is what comes back.
        assertEquals("market://details?id=com.valbezo.ayishaabdulbasith", clickMenuItem(start(), R.id.rate_this_app).getDataString());
        noStoreApp();
        // start() makes a new activity, whose menu now falls back to the web page after the market
        // intent throws.
        assertEquals(STORE_PAGE, clickMenuItem(start(), R.id.rate_this_app).getDataString());
    }

    @Test
    public void moreAppsOpensTheStoreAppOrElseTheStoreWebSearch() {
        assertEquals("market://search?q=pub:examplepublisher", clickMenuItem(start(), R.id.more_apps).getDataString());
        noStoreApp();
        assertEquals("http://play.google.com/store/search?q=pub:examplepublisher", clickMenuItem(start(), R.id.more_apps).getDataString());
    }
}
