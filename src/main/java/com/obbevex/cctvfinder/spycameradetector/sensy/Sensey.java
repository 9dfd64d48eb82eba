/*
 * Keeps one process-wide registry that maps each pickup listener to its own detector on the
 * accelerometer. init must run before any start or stop call, because both use the SensorManager
 * it stores.
 */
package com.obbevex.cctvfinder.spycameradetector.sensy;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts and stops pickup detection on the accelerometer, one detector per listener.
 */
public class Sensey {
    private static final Sensey INSTANCE = new Sensey();

    /**
     * Keyed by listener equality, so a listener owns at most one detector at a time.
     */
    private final Map<PickupDeviceDetector.PickupDeviceListener, PickupDeviceDetector> detectors = new HashMap<>();
    private SensorManager sensorManager;

    public static Sensey getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void startPickupDeviceDetection(PickupDeviceDetector.PickupDeviceListener listener) {
        // Stopping first means a second start with the same listener replaces the detector instead
        // of registering another. The new detector starts with no previous reading.
        stopPickupDeviceDetection(listener);
        PickupDeviceDetector detector = new PickupDeviceDetector(listener);
        detectors.put(listener, detector);
        // The return value of registerListener is ignored, so the map keeps the detector even if
        // registration does not succeed.
        sensorManager.registerListener(detector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopPickupDeviceDetection(PickupDeviceDetector.PickupDeviceListener listener) {
        // For a listener that was never started, remove returns null and nothing is unregistered.
        PickupDeviceDetector detector = detectors.remove(listener);
        if (detector != null) {
            sensorManager.unregisterListener(detector);
        }
    }
}
