/*
 * Checks which screen each control opens. A control on a started screen is clicked, then the next
 * activity that screen started is read from its shadow. The clicks cover the start screen, home,
 * the menu and home's Back action.
 */
package com.obbevex.cctvfinder.spycameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each move goes through an interstitial, which the offline ad stand-ins fail at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MovesTest {
    static void assertOpens(Class<?> expected, Activity from, int control) {
        from.findViewById(control).performClick();
        // getNextStartedActivity also removes that intent, so consecutive checks on one screen
        // each see only their own click.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenOpensHomeAndTheAdIconStays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpens(HomeActivity.class, main, R.id.lstart);
        assertOpens(HomeActivity.class, main, R.id.ll_getstart);
        main.findViewById(R.id.adicon).performClick();
        // No start was recorded, so the ad icon is expected not to navigate within the app.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeStartOpensTheMenuAndBackTheExitScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertOpens(home_Main.class, home, R.id.start);
        // Back is expected to open the exit screen instead of just closing home.
        home.onBackPressed();
        assertEquals(adsshowfull.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuTilesOpenTheAlarmAndTheTips() {
        home_Main menu = Robolectric.buildActivity(home_Main.class).setup().get();
        // This works for the menu because Utils.openNext starts GetServices.ourclass from the
        // menu's context once the interstitial fails to load.
        assertOpens(spy_detection.class, menu, R.id.alarm);
        // The second tile overwrites ourclass, so this check also shows that the stored target
        // follows the last tile tapped.
        assertOpens(tips_tricks.class, menu, R.id.tips);
    }
}
