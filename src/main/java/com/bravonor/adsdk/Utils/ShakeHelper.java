/*
 * Listens to the accelerometer between start and stop, and calls the shake listener whenever the
 * acceleration magnitude minus gravity passes the threshold. AdUtils.release stops the helpers
 * registered with it.
 */
package com.bravonor.adsdk.Utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇检测（加速度传感器）
 */
public class ShakeHelper implements SensorEventListener {
    /** 去掉重力后的加速度超过此值算摇动，单位 m/s² */
    private static final float SHAKE_THRESHOLD = 15f;
    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;

    public ShakeHelper(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 没有加速度传感器的设备不检测
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The magnitude is compared rather than a single axis, so the direction of the shake does
        // not matter. For example, a magnitude of 25.0 less 9.81 gives 15.19, just over 15. Every
        // such sample fires, so one shake can call onShake several times.
        if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Called on the thread that delivers sensor events, which is the main thread when
     * registerListener is given no handler.
     */
    public interface OnShakeListener {
        void onShake();
    }
}
