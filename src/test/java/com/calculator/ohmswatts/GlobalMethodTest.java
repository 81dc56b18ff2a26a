/*
 * Exercises GlobalMethod's helpers under Robolectric: the banner's visibility, network
 * availability, the mail and share choosers, store links with their web fallback, error logging
 * and value scaling. Robolectric shadows let the tests set the active network, register activities
 * for URIs, and read started intents, toasts and the log. chosen and started pop the next intent
 * an activity started, so each call sees the next one in order. Global.IS_INAPP_PURCHASE_BOOLEAN
 * is a static flag shared by every test, so the @After resets it to false.
 */
package com.calculator.ohmswatts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobalMethodTest {

    private static final String STORE_PAGE = "play.google.com/store/apps/details?id=";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity =
            (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Without this reset, a test that leaves the flag true would hide the banner in whatever test
     * runs next.
     */
    @After
    public void resetPurchaseFlag() {
        Global.IS_INAPP_PURCHASE_BOOLEAN = false;
    }

    @Test
    public void theBannerShowsOnlyOnlineAndUnpaid() {
        // Robolectric starts with an active connected network and the flag starts false, so the
        // banner shows.
        assertEquals(View.VISIBLE, banner());

        Global.IS_INAPP_PURCHASE_BOOLEAN = true;
        assertEquals(View.GONE, banner());

        Global.IS_INAPP_PURCHASE_BOOLEAN = false;
        // With no active network the banner goes hidden even though nothing has been bought.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, banner());
    }

    @Test
    public void aNetworkCountsOnlyWhenConnected() {
        assertTrue(GlobalMethod.isNetworkAvailable(app));

        // A network that is present but DISCONNECTED must still count as unavailable, so having
        // network info is not enough.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.DISCONNECTED));
        assertFalse(GlobalMethod.isNetworkAvailable(app));
    }

    @Test
    public void sendMailAndShareAppOfferAChooser() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);

        GlobalMethod.sendMail(activity);
        Intent mail = chosen(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The address is the scheme-specific part of the mailto URI, so the data holds the
        // resource's address alone.
        assertEquals(app.getString(R.string.emaiidforcomplain), mail.getData().getSchemeSpecificPart());
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        GlobalMethod.ShareApp(activity);
        Intent share = chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the resource text, one space, then the https store page for this app's
        // package.
        assertEquals(app.getString(R.string.shareapptext) + " https://" + STORE_PAGE + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeLinksOpenTheStoreAppOrElseTheWebPage() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);

        GlobalMethod.RateApp(activity);
        // Robolectric does not by default check that an activity can handle an intent, so the
        // market: link is started as built.
        assertEquals("market://details?id=" + app.getPackageName(), started(activity));
        GlobalMethod.RedirectToPlayStore(activity, "some.other.app");
        assertEquals("market://details?id=some.other.app", started(activity));

        // with no store app, only the web pages are taken
        shadowOf(app).checkActivities(true);
        // With checkActivities(true) a start that resolves nowhere fails, and only these two exact
        // web URIs resolve, so both helpers must fall back to them; RateApp's link uses http and
        // RedirectToPlayStore's uses https.
        takeView("http://" + STORE_PAGE + app.getPackageName());
        takeView("https://" + STORE_PAGE + "some.other.app");

        GlobalMethod.RateApp(activity);
        assertEquals("http://" + STORE_PAGE + app.getPackageName(), started(activity));
        GlobalMethod.RedirectToPlayStore(activity, "some.other.app");
        assertEquals("https://" + STORE_PAGE + "some.other.app", started(activity));
    }

    @Test
    public void errorsReachTheLogAndLogToastShowsItsText() {
        // LogToast shows its second argument as a toast and logs its third at error level under
        // "error->" plus the package name.
        GlobalMethod.LogToast(app, "Could not calculate", "parse failed");
        assertEquals("Could not calculate", ShadowToast.getTextOfLatestToast());
        assertLogged("error->" + app.getPackageName(), "parse failed");

        GlobalMethod.TryCatchErrorReport("report");
        // TryCatchErrorReport logs at error level under the fixed tag "devuser".
        assertLogged("devuser", "report");
    }

    @Test
    public void getConvertedValueScalesByOneTenth() {
        // For example 25 becomes 2.5; the 1e-6 tolerance absorbs float rounding.
        assertEquals(2.5f, GlobalMethod.getConvertedValue(25), 1e-6f);
    }

    private int banner() {
        // A new VoltageMainActivity per call, so the banner reflects the flag and network as they
        // stand when it is created.
        return Robolectric.setupActivity(VoltageMainActivity.class).findViewById(R.id.adView).getVisibility();
    }

    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Checking ACTION_CHOOSER first makes a helper that starts its intent directly fail here;
        // the wrapped intent is the chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Registers a browser-named activity for exactly this URI, so only an identical view intent
     * resolves.
     */
    private void takeView(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private static void assertLogged(String tag, String message) {
        // Reads the first entry logged under the tag and requires error level and the exact
        // message.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(tag).get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals(message, item.msg);
    }
}
