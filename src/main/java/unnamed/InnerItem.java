package unnamed;

import java.io.Serializable;

/** The group that an opened item belongs to, handed to the module's screen. */
public final class InnerItem implements Serializable {
	public boolean showGroup;
	public ItemGroup group;
	public ActionItem current;

	public InnerItem(boolean showGroup, ItemGroup group, ActionItem current) {
		this.showGroup = showGroup;
		this.group = group;
		this.current = current;
	}
}
