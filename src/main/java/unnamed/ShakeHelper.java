package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import cn.zhui.client2951893.view.CShakeView;

/**
 * Listens to the accelerometer for a shake view: a jolt of more than twice gravity counts as a
 * shake, at most one a second.
 */
public final class ShakeHelper implements SensorEventListener {
	private final CShakeView view;
	private long lastShake;

	public ShakeHelper(CShakeView view) {
		this.view = view;
	}

	public void start() {
		SensorManager manager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		long now = SystemClock.uptimeMillis();
		if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && now - lastShake > 1000) {
			lastShake = now;
			CShakeView.onShake(view);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
