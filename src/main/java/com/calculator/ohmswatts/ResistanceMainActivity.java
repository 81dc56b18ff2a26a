/*
 * Lists three resistance formulas and opens the calculator with equation id 7, 8 or 9 for the
 * first, second or third button. A click may first show the shared interstitial ad and then
 * navigate when it closes. Otherwise the calculator opens straight away.
 */
package com.calculator.ohmswatts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;

public class ResistanceMainActivity extends BaseActivity implements View.OnClickListener {


    Button btn_1, btn_2, btn_3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistance_main);

        GlobalMethod.AddingAdmobBanner(context);




        // toolbar
        GlobalMethod.ToolbarCode(context, getResources().getString(R.string.resistance_title), true, true);

        btn_1 = (Button) findViewById(R.id.btn1_actvy);
        btn_2 = (Button) findViewById(R.id.btn2_actvy);
        btn_3 = (Button) findViewById(R.id.btn3_actvy);


        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {

        // An ad is tried when the counter is a multiple of AD_MOB_TRANSACTION_INT. A loaded ad is
        // shown and navigation is left to onAdClosed. Without a loaded ad, a reload starts and the
        // calculator opens now.
        if (App.AD_MOB_CURRENT_TRANSACTION % Global.AD_MOB_TRANSACTION_INT == 0) {
            if (App.mInterstitialAd.isLoaded()) {
                App.mInterstitialAd.show();
            } else {
                App.LoadAdmob();
                nextActivity(v.getId());
            }
            // Replaces App's listener with one that reloads the next ad and opens the calculator
            // once this ad is closed.
            App.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    App.LoadAdmob();
                    nextActivity(v.getId());
                }
            });

        } else
            nextActivity(v.getId());

    }
    /**
     * Maps the three buttons to ids 7, 8 and 9. A view id that matches no case starts the
     * calculator without an extra, which gives id 0.
     */
    private void nextActivity(int id){
        Intent intent = new Intent(context, CalculateActivity.class);// For Next Activity

        switch (id) {

            case R.id.btn1_actvy:
                intent.putExtra(Global.EXTRAS_EQUATION_ID, 7);
                break;
            case R.id.btn2_actvy:
                intent.putExtra(Global.EXTRAS_EQUATION_ID, 8);
                break;
            case R.id.btn3_actvy:
                intent.putExtra(Global.EXTRAS_EQUATION_ID, 9);
                break;

        }
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow shown by ToolbarCode acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
