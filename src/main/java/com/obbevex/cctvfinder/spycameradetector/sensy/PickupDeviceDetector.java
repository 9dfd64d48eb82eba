package com.obbevex.cctvfinder.spycameradetector.sensy;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells when the phone stops lying still and flat (picked up) and when it lies so again (put
 * down). Lying still and flat, the accelerometer reads only gravity, along the z axis.
 */
public class PickupDeviceDetector implements SensorEventListener {
    /**
     * Tolerance in m/s² per axis. For example, (0.2, 0.1, 9.7) is flat, since 9.7 is within 0.11
     * of gravity; (3, 5, 7) is not.
     */
    static final float THRESHOLD = 1.5f;

    private final PickupDeviceListener listener;
    /**
     * Null until the first reading, so arming while holding the phone raises nothing.
     */
    private Boolean lying;

    public PickupDeviceDetector(PickupDeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        boolean flat = Math.abs(values[0]) < THRESHOLD && Math.abs(values[1]) < THRESHOLD
                && Math.abs(values[2] - SensorManager.GRAVITY_EARTH) < THRESHOLD;
        // Fires only on a change, so a run of readings in the same state reports once.
        if (lying != null && flat != lying) {
            if (flat) {
                listener.onDevicePutDown();
            } else {
                listener.onDevicePickedUp();
            }
        }
        // Stored even when nothing fires, so the next reading compares with this one.
        lying = flat;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface PickupDeviceListener {
        void onDevicePickedUp();

        void onDevicePutDown();
    }
}
