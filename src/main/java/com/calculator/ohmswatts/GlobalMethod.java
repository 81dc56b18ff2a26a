/*
 * Static helpers shared by the screens: toolbar setup, banner ad loading, a network check, logging
 * and toasts, and intents for mail, rating, sharing and store pages. Several of them cast their
 * Context to Activity, or to BaseActivity for the toolbar, so callers must pass the running screen
 * and not the application context. The network check here decides whether both the banner and the
 * interstitial are loaded.
 */
package com.calculator.ohmswatts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class GlobalMethod {

    /**
     * Needs a layout with R.id.toolbar and, when setCustomTitle is true, a toolbar_title TextView
     * inside it. The built-in title is then blanked so the text shows only once. The toolbar is
     * made the action bar before the up arrow is turned on, so those calls act on this toolbar.
     */
    public static Toolbar ToolbarCode(Context context, String title, boolean isBackButton
            , boolean setCustomTitle) {

        Toolbar toolbar = ((Activity) context).findViewById(R.id.toolbar);

        if (setCustomTitle) {
            TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
            tv_title.setText(title);
            toolbar.setTitle("");
        } else
            toolbar.setTitle(title);

        ((BaseActivity) context).setSupportActionBar(toolbar);

        if (isBackButton) {
            Objects.requireNonNull(((BaseActivity) context).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((BaseActivity) context).getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }

        return toolbar;
    }

    /**
     * Writes the message to Android's log at error level, with the name as its tag.
     */
    public static void Loge(String name, String msg) {
        Log.e(name, msg);
    }

    public static void LogeWithFirebase(String name, String msg) {
    }

    /**
     * True only when an active network exists and reports that it is connected. A null from
     * getActiveNetworkInfo counts as offline.
     */
    public static boolean isNetworkAvailable(Context application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static SharedPreferences getSharedPreference(Context context) {
        // Every caller gets the same named file in private mode, so all share one set of
        // preferences.
        return context.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
    }

    public static void Toast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    // Toast & Log for error.
    public static void LogToast(Context context, String str, String log) {
        // Joining with "" turns a null message into the text "null".
        Toast.makeText(context, "" + str, Toast.LENGTH_LONG).show();
        // The tag is "error->" followed by the package name.
        GlobalMethod.Loge("error->" + context.getPackageName(), log);
    }

    public static void TryCatchErrorReport(String text) {
        GlobalMethod.Loge("devuser", text);
    }

    /**
     * A mailto SENDTO intent targets mail apps. The address comes from a string resource and the
     * subject is the app name.
     */
    public static void sendMail(Context ctx) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", ctx.getResources().getString(R.string.emaiidforcomplain), null));
        i.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, "");
        ((Activity) ctx).startActivity(Intent.createChooser(i,
                "Send email..."));
    }

    /**
     * First tries the store app's market: link. If no app handles it, it opens the web page for
     * the same package. The flags keep the store screen out of history and let it open as a
     * separate document.
     */
    public static void RateApp(Context ctx) {
        final Uri marketUri = Uri.parse("market://details?id="
                + ctx.getApplicationContext().getPackageName());
        final Uri marketUrl = Uri
                .parse("http://play.google.com/store/apps/details?id="
                        + ctx.getApplicationContext().getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        goToMarket
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            ((Activity) ctx).startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ((Activity) ctx).startActivity(new Intent(Intent.ACTION_VIEW,
                    marketUrl));
        }
    }

    /**
     * The text is the share message from resources followed by this app's store link.
     */
    public static void ShareApp(Context ctx) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT,
                ctx.getResources().getString(R.string.shareapptext) + " https://play.google.com/store/apps/details?id="
                        + ctx.getApplicationContext().getPackageName());
        ((Activity) ctx).startActivity(Intent.createChooser(share,
                "choose one"));
    }

    /**
     * Uses the same market-then-web fallback as RateApp, but for any package name. The web link
     * here uses https.
     */
    public static void RedirectToPlayStore(Context mContext, String packageName) {

        final Uri marketUri = Uri.parse("market://details?id="
                + packageName);
        final Uri marketUrl = Uri
                .parse("https://play.google.com/store/apps/details?id="
                        + packageName);
        try {
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
            goToMarket
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            ((Activity) mContext).startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ((Activity) mContext).startActivity(new Intent(Intent.ACTION_VIEW,
                    marketUrl));
        }
    }

    /**
     * Needs an AdView with id adView in the current layout. The banner is shown and loaded only
     * when online and not purchased; otherwise it is set to GONE so it takes no space.
     */
    public static void AddingAdmobBanner(Context context) {

        AdView mAdView = ((Activity) context).findViewById(R.id.adView);

        if (GlobalMethod.isNetworkAvailable(context) && !Global.IS_INAPP_PURCHASE_BOOLEAN) {
            // banner adds

            MobileAds.initialize(context, context.getResources().getString(R.string.banner_id));
            mAdView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().
                    addTestDevice(context.getResources().getString(R.string.testing_device_id)).build();

            mAdView.loadAd(adRequest);
        } else
            mAdView.setVisibility(View.GONE);

    }

    /**
     * Scales by a tenth in float, so 25 gives 2.5, while 3 gives only about 0.3 because of float
     * rounding.
     */
    public static float getConvertedValue(int intVal)
    {
        return intVal * .1f;
    }
}
