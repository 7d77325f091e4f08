package unnamed;

/** Told where a list stands after it scrolled. */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
