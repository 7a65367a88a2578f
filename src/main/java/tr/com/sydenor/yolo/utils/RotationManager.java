/*
 * The sensor manager delivers rotation vector events to onSensorChanged, which turns each into a
 * rotation matrix, then into orientation angles, and hands the azimuth to the single listener
 * field. That listener can be replaced at any time; while it is null, readings are dropped.
 */
package tr.com.sydenor.yolo.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device's compass heading from the rotation vector sensor, in degrees clockwise from
 * north (0 to 360). Updates arrive only between start() and stop(); on a device without the sensor
 * nothing is reported.
 */
public class RotationManager implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor rotationSensor;
    private OnRotationChangedListener onRotationChangedListener;

    /**
     * Reused for every event, so a reading allocates nothing: nine entries hold the 3x3 matrix,
     * three hold azimuth, pitch and roll.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public RotationManager(Context context) {
        // With no sensor service, rotationSensor stays null and start() registers nothing.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        }
    }

    public void setOnRotationChangedListener(OnRotationChangedListener onRotationChangedListener) {
        this.onRotationChangedListener = onRotationChangedListener;
    }

    public void start() {
        if (sensorManager != null && rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the rotation vector sensor is registered here, but the check keeps the matrix maths
        // away from any other sensor.
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }

        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);

        // orientation[0] is the azimuth in radians, from -PI to PI.
        float azimuth = (float) Math.toDegrees(orientation[0]);
        // Maps -180..0 onto 180..360, e.g. -90 (west) becomes 270.
        if (azimuth < 0) {
            azimuth += 360;
        }

        if (onRotationChangedListener != null) {
            onRotationChangedListener.onRotationChanged(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OnRotationChangedListener {
        void onRotationChanged(float angle);
    }
}
