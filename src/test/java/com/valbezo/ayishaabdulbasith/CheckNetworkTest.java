/*
 * Robolectric tests for the offline screen. Each test sets the device's network through the shadow
 * ConnectivityManager, builds CheckNetwork, then taps retry or presses back and checks which
 * activity was started. The network() and startedClass() helpers are package-level so that
 * MainActivityTest can reuse them.
 */
package com.valbezo.ayishaabdulbasith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Robolectric gives each test a fresh application, so the offline state set here does not leak
 * into other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckNetworkTest {

    /** The device's network; an active network of null makes it offline. */
    static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    static String startedClass(Activity activity) {
        // This throws a NullPointerException when nothing was started, because
        // getNextStartedActivity then returns null; each call also removes the intent it returns.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensWithoutActionBarAndRetryOpensMainActivityOnlyWhenConnectedOrConnecting() {
        network().setActiveNetworkInfo(null);
        CheckNetwork activity = Robolectric.buildActivity(CheckNetwork.class).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());

        activity.findViewById(R.id.btn_retry).performClick();
        // A retry while offline starts nothing, so the queue is still empty when the connecting
        // case below is checked.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Connecting counts as online.
        network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        activity.findViewById(R.id.btn_retry).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void backOpensMainActivity() {
        network().setActiveNetworkInfo(null);
        CheckNetwork activity = Robolectric.buildActivity(CheckNetwork.class).setup().get();
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }
}
