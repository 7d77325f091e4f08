package unnamed;

/** Told of the count picker's new value. */
public interface PriceListener {
	void onValueChanged(int value);
}
