/*
 * Home screen whose four buttons open the voltage, current, resistance and power menus. Like those
 * menus, it may show the shared interstitial ad first and then navigate from the ad's close
 * callback. Its toolbar is set up without a back arrow, since this is the first screen.
 */
package com.calculator.ohmswatts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;

public class MainActivity extends BaseActivity
        implements View.OnClickListener {


    Button btn_voltage, btn_current, btn_resistance, btn_power;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




        GlobalMethod.AddingAdmobBanner(context);




        // toolbar
        GlobalMethod.ToolbarCode(context, getResources().getString(R.string.app_name), false, true);


        btn_voltage = (Button) findViewById(R.id.btn_voltage_mainactvy);
        btn_current = (Button) findViewById(R.id.btn_current_mainactvy);
        btn_resistance = (Button) findViewById(R.id.btn_resistance_mainactvy);
        btn_power = (Button) findViewById(R.id.btn_power_mainactvy);


        btn_voltage.setOnClickListener(this);
        btn_current.setOnClickListener(this);
        btn_resistance.setOnClickListener(this);
        btn_power.setOnClickListener(this);



    }

    @Override
    public void onClick(final View v) {
        // An ad is tried only when the shared counter is a multiple of AD_MOB_TRANSACTION_INT. If
        // the ad is not loaded yet, a reload starts and navigation happens right away, with no ad.
        if (App.AD_MOB_CURRENT_TRANSACTION % Global.AD_MOB_TRANSACTION_INT == 0) {
            if (App.mInterstitialAd.isLoaded()) {
                App.mInterstitialAd.show();
            } else {
                App.LoadAdmob();
                nextActivity(v.getId());
            }
            // Takes the place of App's listener. When the ad closes it reloads the next ad and
            // opens the menu for the clicked button.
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
     * Unlike the formula menus, this passes no extra. A view id that matches no case starts
     * nothing.
     */
    private void nextActivity(int id){
        switch (id) {
            case R.id.btn_voltage_mainactvy:
                startActivity(new Intent(context, VoltageMainActivity.class));
                break;
            case R.id.btn_current_mainactvy:
                startActivity(new Intent(context, CurrentMainActivity.class));
                break;
            case R.id.btn_resistance_mainactvy:
                startActivity(new Intent(context, ResistanceMainActivity.class));
                break;
            case R.id.btn_power_mainactvy:
                startActivity(new Intent(context, PowerMainActivity.class));
                break;
        }
    }


}
