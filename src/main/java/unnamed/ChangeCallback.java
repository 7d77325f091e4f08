package unnamed;

/** Told that a hosted view's data or state changed. */
public interface ChangeCallback {
	void onChange();
}
