/*
 * Drives the pickup alarm screen, the PIN dialog, the settings screen and the pickup detector
 * under Robolectric. A shadow accelerometer is installed, and readings are pushed to every
 * registered listener, so the alarm's detection reacts as it would on a device. The media player
 * is given fixed media info so the alarm sound can prepare and play. The static PIN status and the
 * stored preferences carry over between screens, and several tests rely on that by pausing and
 * resuming the alarm screen.
 */
package com.obbevex.cctvfinder.spycameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obbevex.cctvfinder.spycameradetector.sensy.PickupDeviceDetector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private Sensor accelerometer;
    private Preferences preferences;

    @Before
    public void phone() {
        Context app = RuntimeEnvironment.getApplication();
        // Adds an accelerometer to the shadow sensor manager, so getDefaultSensor finds one for
        // the alarm to register with.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        // Every data source reports a 500 ms duration and no preparation delay, so the alarm
        // player can prepare without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        preferences = new Preferences(app);
        // status is static and survives from one test to the next. It is reset so that an accepted
        // PIN from an earlier test cannot disarm at the next resume.
        enter_pin_dialog.status = "";
    }

    private void tilt(float x, float y, float z) {
        // Delivers x, y and z in m/s² to each listener registered with the shadow manager, as one
        // accelerometer reading.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setValues(new float[]{x, y, z}).setTimestamp(System.nanoTime()).build());
    }

    private static String text(spy_detection alarm) {
        return ((TextView) alarm.findViewById(R.id.activate_deactivate)).getText().toString();
    }

    private static void arm(spy_detection alarm) {
        alarm.findViewById(R.id.start_stop).performClick();
    }

    @Test
    public void pickupRingsUntilDisarmed() {
        spy_detection alarm = Robolectric.buildActivity(spy_detection.class).setup().get();
        arm(alarm);
        // Only establishes that the phone lies flat: PickupDeviceDetector reports nothing until it
        // has a previous reading.
        tilt(0, 0, SensorManager.GRAVITY_EARTH);
        // Here x=4 and y=6 are above the 1.5 threshold, and z=6 is about 3.8 away from gravity, so
        // the phone counts as picked up.
        tilt(4, 6, 6);
        assertTrue(alarm.mp.isPlaying());

        // With no PIN lock set, a second tap is expected to disarm straight away and release the
        // player.
        alarm.findViewById(R.id.start_stop).performClick();
        assertNull(alarm.mp);
        // The same flat-then-tilt sequence after disarming must not bring the player back, which
        // shows that detection stopped.
        tilt(0, 0, SensorManager.GRAVITY_EARTH);
        tilt(4, 6, 6);
        assertNull(alarm.mp);
    }

    @Test
    public void armingCountsDownThenEnablesTheButton() {
        spy_detection alarm = Robolectric.buildActivity(spy_detection.class).setup().get();
        arm(alarm);
        String shown = "";
        // Runs main-looper tasks one at a time, at most 1000 of them, until the button is enabled
        // again.
        for (int task = 0; task < 1000 && !alarm.start_stop.isEnabled(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            String count = alarm.text_start_stop.getText().toString();
            // A value is appended only when it differs from the last one appended, so repeated
            // frames collapse: the texts 3, 3, 2, 1, 1, 0 become 3210.
            shown += shown.endsWith(count) ? "" : count;
        }
        assertEquals("3210", shown);
        assertEquals("DEactivate", text(alarm));
    }

    private static void enterPin(String pin) {
        // A new dialog each time. The result comes back to the alarm only through the static
        // status field.
        enter_pin_dialog dialog = Robolectric.buildActivity(enter_pin_dialog.class).setup().get();
        ((EditText) dialog.findViewById(R.id.pin)).setText(pin);
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void withAPinOnlyTheRightOneDisarms() {
        preferences.setPRE_lock(true);
        preferences.setPRE_password("1234");
        ActivityController<spy_detection> controller = Robolectric.buildActivity(spy_detection.class).setup();
        spy_detection alarm = controller.get();
        // With the lock on, the screen is expected to show the blue_pass image from creation.
        assertEquals(R.drawable.blue_pass, shadowOf(alarm.imageView.getDrawable()).getCreatedFromResId());

        // Back from settings it is still disarmed: the first tap arms, the next asks for the PIN.
        controller.pause().resume();
        arm(alarm);
        alarm.findViewById(R.id.start_stop).performClick();
        // The dialog is started by the alarm screen, so the start is read from that activity's
        // shadow.
        assertEquals(enter_pin_dialog.class.getName(), shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());
        // A wrong PIN shows the toast and leaves status empty, so the resume below keeps the alarm
        // armed.
        enterPin("0000");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals("Deactivate", text(alarm));

        alarm.findViewById(R.id.start_stop).performClick();
        // The right PIN sets status to accepted. The alarm acts on it only at its next resume,
        // hence the pause and resume.
        enterPin("1234");
        controller.pause().resume();
        assertEquals("activate", text(alarm));

        // Armed again, a later resume keeps it armed: the accepted PIN was used up.
        alarm.findViewById(R.id.start_stop).performClick();
        // Without a new PIN entry, this resume has no accepted status to act on.
        controller.pause().resume();
        assertEquals("Deactivate", text(alarm));
    }

    @Test
    public void settingsTurnTheLockOnAndOffAndRefuseAnEmptyPin() {
        setting_activity settings = Robolectric.buildActivity(setting_activity.class).setup().get();
        settings.findViewById(R.id.lock_on).performClick();
        // An empty PIN leaves the lock off and shows the pin_empty message.
        assertFalse(preferences.getPRE_lock());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pin_empty), ShadowToast.getTextOfLatestToast());

        // The EditText is filled directly through the activity's field.
        settings.pin.setText("4321");
        settings.findViewById(R.id.lock_on).performClick();
        assertTrue(preferences.getPRE_lock());
        assertEquals("4321", preferences.getPRE_password());

        // A second settings screen reads the same stored preferences, so turning the lock off
        // there clears what the first one wrote.
        Robolectric.buildActivity(setting_activity.class).setup().get().findViewById(R.id.lock_off).performClick();
        assertFalse(preferences.getPRE_lock());
        assertEquals("", preferences.getPRE_password());
    }

    @Test
    public void detectorTellsPickupAndPutDownOnce() {
        StringBuilder heard = new StringBuilder();
        PickupDeviceDetector.PickupDeviceListener listener = new PickupDeviceDetector.PickupDeviceListener() {
            @Override
            public void onDevicePickedUp() {
                heard.append("up ");
            }

            @Override
            public void onDevicePutDown() {
                heard.append("down ");
            }
        };
        PickupDeviceDetector detector = new PickupDeviceDetector(listener);
        // Trace: {3,5,7} is not flat and, as the first reading, is silent; {0,0,9.8} is flat, so
        // down; {0.2,0.1,9.7} stays flat; {3,5,7} gives up; {5,2,8} stays not flat; {0,0,9.8}
        // gives down.
        float[][] readings = {{3, 5, 7}, {0, 0, 9.8f}, {0.2f, 0.1f, 9.7f}, {3, 5, 7}, {5, 2, 8}, {0, 0, 9.8f}};
        for (float[] values : readings) {
            // Calls the detector directly, with no sensor manager, so only its own state machine
            // is tested.
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(values).setTimestamp(System.nanoTime()).build());
        }
        assertEquals("down up down ", heard.toString());
    }
}
