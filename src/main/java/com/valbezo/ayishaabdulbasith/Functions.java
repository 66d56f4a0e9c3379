/*
 * Holds shared helpers: a fixed table of video titles and file names that callers index by
 * position, a popup menu with rate, share and more-apps actions, and a connectivity check. Each
 * table row pairs a display title at index 0 with a file name at index 1, so TitlesArray,
 * GetVideoTitle and GetVideoPath all rely on the same row order. Store links try the store app
 * first and fall back to a browser page when no activity can handle the market URI.
 */
package com.valbezo.ayishaabdulbasith;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

/**
 * Functions class:  has the important functions and reusable codes is this class.
 */
public class Functions {

    public static int adCount;

    /**
     * Row order defines positions: row 0 is position 0. Adding or reordering rows shifts every
     * position used by TitlesArray, GetVideoTitle and GetVideoPath.
     */
    String[][] array_videos = {
            {"Tu Kuja Man Kuja", "tu_kuja_man_kuja.mp4"},
            {"Allah Allah Phir Hum Madine Chale","allah_allah_phir_hum_madine_chale.mp4"},
            {"Allahi Allah Kiya Karo", "allahi_allah_kiya_karo.mp4"},
            {"As Subhu Bada Min Tala'atihi", "as_subhu_bada_min_tala_atihi.mp4"},
            {"Asma-ul-Husna (99 Names of Allah)","asma_ul_husna.mp4"},
            {"Assalamu Alayka Ya Rasool Allah","assalamu_alayka_ya_rasool_allah.mp4"},
            {"Ayat Al Kursi", "ayat_al_kursi.mp4"},
            {"Duaon Me Meri Khudaaya Asar De","duaon_me_meri_khudaaya_asar_de.mp4"},
            {"Duniya Ke Ae Musafir", "duniya_ke_ae_musafir.mp4"},
            {"Emarati Salam","emarati_salam.mp4"},
            {"Every Night & Every Day Never forget...","every_night_ every_day.mp4"},
            {"Faslon Ko Takalluf Hai Hum Se Agar","faslon_ko_takalluf_hai_humse_agar.mp4"},
            {"Hasbi Rabbi Jalallah", "hasbi_rabbi_jalallah.mp4"},
            {"Hasbi Rabbi Jalallah (Animated)","hasbi_rabbi_jalallah_animated.mp4"},
            {"Ilahi Teri Chaukhat", "ilahi_teri_chaukhat.mp4"},
            {"Karam Mangti Hoon, Ataa Mangti Hoon","karam_mangti_hoon_ataa_mangti_hoon.mp4"},
            {"Lab Pe Aati Hai Dua Ban Ke","lab_pe_aati_hai_dua.mp4"},
            {"Madinah Yaad Aata Hai","madinah_yaad_aata_hai.mp4"},
            {"Marhaba, Ya Mustafa", "marhaba_ya_mustafa.mp4"},
            {"Maula Ya Salli Wassallim","maula_ya_salli_wassallim.mp4"},
            {"Mere Maula Tera Saani", "mere_maula_tera_saani.mp4"},
            {"Meri Maa Kitni Pyaari Hai","meri_maa_kitni_pyaari_hai.mp4"},
            {"Nabi un Nabi", "nabi_un_nabi.mp4"},
            {"Pyari Maa Mujhko Teri Dua Chahiye","pyaari_maa_mujhko_teri_dua_chahiye.mp4"},
            {"Qadam Hai Bilal","qadam_hai_bilal.mp4"},
            {"Rahman Ya Rahman", "rahman_ya_rahman.mp4"},
            {"Salaam Aap Par Tajdaar E Madina","salaam_aap_par_tajdaar_e_Madina.mp4"},
            {"Tamanna Muddaton Se","tamanna_muddaton_se.mp4"},
            {"Ya Nabi Salaam Alaika","ya_nabi_salaam_alaika.mp4"},
            {"Ye Mat Kaho Khuda Se...","ye_mat_kaho_khuda_se.mp4"},
            {"You Came to Me","you_came_to_me.mp4"}
    };

    // Create ArrayList for all the titles in "array_videos" 2D array
    public ArrayList<String> TitlesArray(){
        // Returns a new list on each call, in table order, so list index i matches row i. For the
        // 31 rows it yields 31 titles.
        ArrayList<String> videoTitles = new ArrayList<>();
        for(int i = 0; i < array_videos.length; i++) {
            videoTitles.add(array_videos[i][0]);
        }
        return videoTitles;
    }

    /**
     * The position is unboxed, so null throws NullPointerException, and values outside 0 to 30
     * throw ArrayIndexOutOfBoundsException. Position 0 returns the first row's title.
     */
    public String GetVideoTitle(Integer position) {
        return array_videos[position][0];
    }

    public String GetVideoPath(Integer position) {
        // Appends the row's file name to a fixed base address. Position 6 gives that base followed
        // by ayat_al_kursi.mp4.
        return "http://videos.example/apps/clips/" + array_videos[position][1];
    }

    /**
     * Function to show pop up menu
     * @param context
     * @param id popup menu id
     */
    public void showPMenu(final Context context, int id) {

        // The context must be an Activity, or the cast throws ClassCastException. The id names the
        // view the popup anchors to.
        View menuItemView = ((Activity) context).findViewById(id);

        PopupMenu menu = new PopupMenu(context, menuItemView);

        // The items share group 1 and take order 0, 1, 2, so they appear as rate, share, more
        // apps. Their ids route clicks in the switch below.
        menu.getMenu().add(1, R.id.rate_this_app, 0, "Rate this app");
        menu.getMenu().add(1, R.id.share_this_app, 1, "Share this app");
        menu.getMenu().add(1, R.id.more_apps, 2, "More apps");

        //To listen for item clicks use the OnMenuItemClickListener:

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {

                    case R.id.rate_this_app: {
                        // Open play store app
                        Uri playStore = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, playStore);
                        // A market URI needs an installed store app. Without one, startActivity
                        // throws ActivityNotFoundException, and the catch opens the same listing
                        // by web address.
                        try {
                            context.startActivity(intentPlayStore);
                        } catch (ActivityNotFoundException e) {
                            // Open browser if app not found
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    }
                        return true;
                    case R.id.share_this_app: {
                        // Share this app
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        String shareSubject = context.getResources().getString(R.string.subject);
                        // The body is the subject resource, a colon, and the store link built from
                        // the package name. Sharing therefore points to the same listing the rate
                        // action opens.
                        String shareBody = shareSubject + ": http://play.google.com/store/apps/details?id=" + context.getPackageName(); // app link
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        // createChooser makes the system show a picker every time instead of
                        // reusing a default share app.
                        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    }
                        return true;
                    case R.id.more_apps: {
                        // more apps by the same publisher
                        Uri playStore = Uri.parse("market://search?q=pub:examplepublisher");
                        Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, playStore);
                        try {
                            context.startActivity(intentPlayStore);
                        } catch (ActivityNotFoundException e) {
                            // Open browser if app not found
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:examplepublisher")));
                        }
                    }
                        return true;
                }
                // Ids not matched above are also reported as handled.
                return true;
            }
        });

        // Finally show the pop-up menu
        menu.show();
    }

    public boolean CheckNetworkStatus(Context context) {
        boolean networkStatus = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // keeps that case false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still connecting, so a true result
        // does not mean the connection has finished.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Connected or connecting to a network
            networkStatus = true;
        }

        return networkStatus;
    }
}
