/*
 * Checks the four menu screens and the toolbar's up arrow. Each menu's three buttons must start
 * CalculateActivity with equation ids 1 to 12 in Voltage, Current, Resistance, Power order. The up
 * arrow must finish every menu screen and the calculator, and the home screen must have none;
 * upArrow finds it as the toolbar's first ImageButton child.
 */
package com.calculator.ohmswatts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivitiesTest {

    @Test
    public void eachMenuButtonStartsTheCalculatorWithItsEquationId() {
        int[] buttons = {R.id.btn1_actvy, R.id.btn2_actvy, R.id.btn3_actvy};
        // Ids count on across menus: Voltage gives 1 to 3, Current 4 to 6, Resistance 7 to 9 and
        // Power 10 to 12.
        int id = 1;
        for (Class<?> menu : new Class<?>[]{VoltageMainActivity.class, CurrentMainActivity.class,
                ResistanceMainActivity.class, PowerMainActivity.class}) {
            Activity screen = Robolectric.setupActivity(menu.asSubclass(Activity.class));
            for (int button : buttons) {
                screen.findViewById(button).performClick();
                // Idling runs any work the click posted, so a start that waits on the main looper
                // has happened before it is read.
                shadowOf(Looper.getMainLooper()).idle();

                Intent next = shadowOf(screen).getNextStartedActivity();
                assertEquals(CalculateActivity.class.getName(), next.getComponent().getClassName());
                // The default 0 is no valid id, so a missing extra fails instead of matching.
                assertEquals(id++, next.getIntExtra(Global.EXTRAS_EQUATION_ID, 0));
            }
        }
    }

    @Test
    public void theUpArrowClosesEachMenuAndTheCalculatorAndHomeHasNone() {
        assertNull(upArrow(Robolectric.setupActivity(MainActivity.class)));

        for (Class<?> screenClass : new Class<?>[]{VoltageMainActivity.class, CurrentMainActivity.class,
                ResistanceMainActivity.class, PowerMainActivity.class, CalculateActivity.class}) {
            Activity screen = Robolectric.setupActivity(screenClass.asSubclass(Activity.class));
            upArrow(screen).performClick();
            // The screen's simple name in the message tells which screen the arrow failed to
            // finish.
            assertTrue(screenClass.getSimpleName(), screen.isFinishing());
        }
    }

    /**
     * Returns null when the toolbar holds no ImageButton, which is what the home screen check
     * expects.
     */
    private static View upArrow(Activity screen) {
        ViewGroup toolbar = (ViewGroup) screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }
}
