package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps what the user writes to a shop's seller in that shop's remark, which the submit sends. */
final class RemarkTextWatcher implements TextWatcher {
	private final CartItemAdapter adapter;
	private final CartListItem item;

	RemarkTextWatcher(CartItemAdapter adapter, CartListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void afterTextChanged(Editable text) {
		((OrderRemark) adapter.cartView.remarks.get(item.groupId)).text = text.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
