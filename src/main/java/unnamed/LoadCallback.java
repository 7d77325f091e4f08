package unnamed;

/** Told to load a hosted view's data again. */
public interface LoadCallback {
	void onLoad();
}
