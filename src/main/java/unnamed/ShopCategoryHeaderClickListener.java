package unnamed;

import android.view.View;

/** A tap on the category list's header closes the panel. */
final class ShopCategoryHeaderClickListener implements View.OnClickListener {
	private final ShopCategoryPanel owner;

	ShopCategoryHeaderClickListener(ShopCategoryPanel owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.hideList();
	}
}
