/*
 * Shows the clip list when the device is online; otherwise it hands over to CheckNetwork and
 * finishes before any layout is set. When online, AdsClass loads a banner, a native and an
 * interstitial ad into the layout, and the list is filled from Functions.TitlesArray. A row tap
 * builds a view intent for that row's clip and hands it to AdsClass to start, and the menu button
 * asks Functions for the popup menu.
 */
package com.valbezo.ayishaabdulbasith;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

/**
 * The app's start: the clip list, the ads and the popup menu.
 */
public class MainActivity extends AppCompatActivity {

    Intent intentCheckNetwork, intentVideo;
    Functions functions; // Object for Functions class
    AdsClass adsClass;
    ListView listVideos;
    Button btnMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        functions = new Functions();

        // While offline, the screen shown while offline opens instead of the list.
        if (!functions.CheckNetworkStatus(getApplicationContext())) {
            intentCheckNetwork = new Intent(this, CheckNetwork.class);
            startActivity(intentCheckNetwork);
            finish();
            // Without this return, the layout, ads and list would still be set up on an activity
            // that is already finishing.
            return;
        }

        // This must come before the findViewById calls below, which find nothing until the layout
        // is set.
        setContentView(R.layout.activity_main);

        adsClass = new AdsClass();
        adsClass.setBannerAd(this, findViewById(R.id.ad_view));
        adsClass.setNativeAd(this, findViewById(R.id.native_ad_view));
        adsClass.setInterstitialAd(this);

        listVideos = findViewById(R.id.list_videos);
        // Rows follow TitlesArray's order, and the click passes the row position straight to
        // GetVideoPath and GetVideoTitle, so all three must list the clips in the same order.
        listVideos.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, functions.TitlesArray()));
        listVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clip opens when a loaded interstitial closes, or at once when none is loaded.
                intentVideo = new Intent(Intent.ACTION_VIEW);
                // setDataAndType is used because setData and setType each clear the other's value.
                intentVideo.setDataAndType(Uri.parse(functions.GetVideoPath(position)), "video/mp4");
                intentVideo.putExtra(Intent.EXTRA_TITLE, functions.GetVideoTitle(position));
                adsClass.showInterstitialAd(MainActivity.this, intentVideo);
            }
        });

        btnMenu = findViewById(R.id.btn_menu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                functions.showPMenu(MainActivity.this, R.id.btn_menu);
            }
        });
    }
}
