package unnamed;

/** Told of a key that the hosted view's screen takes, before it acts on it (4: back, which closes it). */
public interface ResultCallback {
	void onResult(int resultCode);
}
