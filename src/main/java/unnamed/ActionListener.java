package unnamed;

/** Told that the hosting screen comes back to the front. */
public interface ActionListener {
	void onResume();
}
