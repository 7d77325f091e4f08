package unnamed;

import android.os.Bundle;

/** Told to put a hosted view's state into the screen's saved state. */
public interface SaveStateCallback {
	void onSaveState(Bundle outState);
}
