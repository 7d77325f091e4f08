package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of module items; a group of several opens its first item with the rest beside it. */
public final class ItemGroup implements Serializable {
	public ArrayList items = new ArrayList();
}
