package unnamed;

/** Told of the result code that a hosted view's screen closes with. */
public interface ResultCallback {
	void onResult(int resultCode);
}
