/*
 * Robolectric tests for the tips menu activity and its four tip screens: each menu tile must open
 * its own screen, each screen must show an AdView as its banner container's first child and finish
 * on its back button, and the menu must request a permission with code 2000 and toast the result.
 */
package com.obbevex.cctvfinder.spycameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    @Test
    public void tilesOpenTheirTipsScreens() {
        tips_tricks menu = Robolectric.buildActivity(tips_tricks.class).setup().get();
        // Each tile id is paired with the screen class it must start, and MovesTest.assertOpens
        // does the check.
        MovesTest.assertOpens(bedroom_activity.class, menu, R.id.hiddencamera);
        MovesTest.assertOpens(batroom_tips.class, menu, R.id.infraredcamera);
        MovesTest.assertOpens(changing_room.class, menu, R.id.spy);
        MovesTest.assertOpens(out_side.class, menu, R.id.tips);
    }

    @Test
    public void tipsScreensShowABannerAndBackCloses() {
        // Each screen gets its own freshly built activity, so finishing one leaves the next
        // untouched.
        for (Class<? extends Activity> screen : Arrays.asList(bedroom_activity.class, batroom_tips.class, changing_room.class, out_side.class)) {
            Activity tips = Robolectric.buildActivity(screen).setup().get();
            assertTrue(((ViewGroup) tips.findViewById(R.id.linear_banner)).getChildAt(0) instanceof AdView);
            tips.findViewById(R.id.bk_btn).performClick();
            assertTrue(tips.isFinishing());
        }
    }

    @Test
    public void cameraPermissionIsAskedAndTheResultTold() {
        tips_tricks menu = Robolectric.buildActivity(tips_tricks.class).setup().get();
        // Only the request code made during setup is checked, not the permission name.
        assertEquals(2000, shadowOf(menu).getLastRequestedPermission().requestCode);
        String[] camera = {Manifest.permission.CAMERA};

        menu.onRequestPermissionsResult(2000, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("camera permission granted", ShadowToast.getTextOfLatestToast());

        menu.onRequestPermissionsResult(2000, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        // A denial makes the menu request again, now with code 200, so the last recorded request
        // code moves from 2000 to 200.
        assertEquals(200, shadowOf(menu).getLastRequestedPermission().requestCode);
    }
}
