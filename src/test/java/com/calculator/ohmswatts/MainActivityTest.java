/*
 * Checks MainActivity's home screen and how its four buttons open their menu screens around the
 * interstitial ad in App.mInterstitialAd. While an ad is loaded, a click starts nothing until the
 * main looper is idled and the ad's close callback runs, and only then is the menu started. With
 * no ad loaded, the click starts the menu at once and the ad is loaded again.
 */
package com.calculator.ohmswatts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own freshly created home
     * screen.
     */
    private final MainActivity home = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void startLoadsTheInterstitialAndShowsTheHomeScreen() {
        // The ad is already loaded once the home screen has started.
        assertTrue(App.mInterstitialAd.isLoaded());
        assertEquals(home.getString(R.string.app_name), text(R.id.toolbar_title));
        assertEquals("Voltage", text(R.id.btn_voltage_mainactvy));
        assertEquals("Current", text(R.id.btn_current_mainactvy));
        assertEquals("Resistance", text(R.id.btn_resistance_mainactvy));
        assertEquals("Power", text(R.id.btn_power_mainactvy));
    }

    @Test
    public void eachButtonOpensItsMenuOnceTheLoadedAdCloses() {
        int[] buttons = {R.id.btn_voltage_mainactvy, R.id.btn_current_mainactvy,
                R.id.btn_resistance_mainactvy, R.id.btn_power_mainactvy};
        Class<?>[] menus = {VoltageMainActivity.class, CurrentMainActivity.class,
                ResistanceMainActivity.class, PowerMainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each pass needs a loaded ad again, so closing the previous ad must lead to a new
            // load before the next click.
            assertTrue(App.mInterstitialAd.isLoaded());
            home.findViewById(buttons[i]).performClick();
            // Nothing has started yet: the menu waits for the ad to close.
            assertNull(shadowOf(home).getNextStartedActivity());

            // Runs posted main-thread work, including the ad's close callback, which starts the
            // menu.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(menus[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void withNoAdLoadedTheMenuOpensAtOnceAndANewAdIsAskedFor() {
        // Showing marks the ad as not loaded, and idling runs its close callback, so the click
        // below finds no ad ready.
        App.mInterstitialAd.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.mInterstitialAd.isLoaded());

        home.findViewById(R.id.btn_power_mainactvy).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PowerMainActivity.class.getName(), next.getComponent().getClassName());
        // The no-ad path asked for a new ad, and the load has completed by the time the click
        // returns.
        assertTrue(App.mInterstitialAd.isLoaded());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
