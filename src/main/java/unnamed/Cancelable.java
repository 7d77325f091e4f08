package unnamed;

/** Told that the hosting screen goes away, so that work under way stops. */
public interface Cancelable {
	void cancel();
}
