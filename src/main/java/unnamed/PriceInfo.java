package unnamed;

import java.io.Serializable;

/** An amount of money as the server gives it. */
public final class PriceInfo implements Serializable {
	public String value = "0";

	public String format() {
		return "¥" + value;
	}
}
