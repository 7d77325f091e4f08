package unnamed;

import android.view.View;

/** A tap beside the category list closes the panel. */
final class ShopCategoryToggleClickListener implements View.OnClickListener {
	private final ShopCategoryPanel owner;

	ShopCategoryToggleClickListener(ShopCategoryPanel owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.hideList();
	}
}
