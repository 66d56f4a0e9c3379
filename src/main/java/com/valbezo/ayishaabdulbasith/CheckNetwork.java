/*
 * Retry screen shown without an action bar. The retry button opens MainActivity only when
 * Functions reports a network, and the back key always opens MainActivity.
 */
package com.valbezo.ayishaabdulbasith;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class CheckNetwork extends AppCompatActivity {

    Intent intentMain;
    Functions functions; // Object for Functions class
    Button btnRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_network);
        getSupportActionBar().hide();

        functions = new Functions();
        btnRetry = findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the tap does nothing, so the user stays on this screen until a
                // retry succeeds.
                if(functions.CheckNetworkStatus(getApplicationContext())) {
                    intentMain = new Intent(CheckNetwork.this, MainActivity.class);
                    startActivity(intentMain);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen. It starts MainActivity instead, so the user never
        // leaves through the normal back path.
        intentMain = new Intent(this, MainActivity.class);
        startActivity(intentMain);
    }
}
