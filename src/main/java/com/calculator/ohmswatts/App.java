/*
 * Sets up the application on start: it turns on vector drawables from resources, installs
 * MultiDex, and creates one interstitial ad that the menu screens reach through static fields. The
 * ad gets its unit id and a first load only when a network is up and the in-app purchase flag is
 * false. LoadAdmob reloads it later with the same saved request.
 */
package com.calculator.ohmswatts;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// Use Google AdMob

public class App extends Application {
    Context context = this;
    /**
     * The menu screens test this counter against Global.AD_MOB_TRANSACTION_INT and try an ad when
     * it is a multiple of that value, for example 0, 3 or 6.
     */
    public static int AD_MOB_CURRENT_TRANSACTION;

    public static InterstitialAd mInterstitialAd;
    /**
     * Shared by onCreate and LoadAdmob, so every reload sends the same request with the test
     * device added.
     */
    static AdRequest adRequestadmobinsta;

    @Override
    public void onCreate() {
        super.onCreate();

        //For Vector Drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        MultiDex.install(this);


        // load interstitial ad
        mInterstitialAd = new InterstitialAd(context);
        if (GlobalMethod.isNetworkAvailable(context) && !Global.IS_INAPP_PURCHASE_BOOLEAN) {
            mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
            adRequestadmobinsta = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.testing_device_id)).build();
            mInterstitialAd.loadAd(adRequestadmobinsta);
        }

        // Reloads after a failed load or a click. The menu screens' onClick sets a listener of its
        // own in place of this one, and after that these reloads no longer run.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                LoadAdmob();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LoadAdmob();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    public static void LoadAdmob() {
        // the request is only built when the app started with a network connection
        if (mInterstitialAd != null && adRequestadmobinsta != null && !Global.IS_INAPP_PURCHASE_BOOLEAN) {
            mInterstitialAd.loadAd(adRequestadmobinsta);
        }
    }
}
