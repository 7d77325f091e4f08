package unnamed;

/** Told that a gallery's first page has loaded. */
public interface ActionCallback {
	void onGalleryLoaded();
}
