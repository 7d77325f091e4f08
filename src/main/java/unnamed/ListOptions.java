package unnamed;

import java.io.Serializable;

/** How an item list shows its rows: how many a page. */
public final class ListOptions implements Serializable {
	public int pageSize = 20;
}
