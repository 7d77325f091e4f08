package unnamed;

/** Told that the hosting screen is about to close. */
public interface CloseCallback {
	void onClose();
}
