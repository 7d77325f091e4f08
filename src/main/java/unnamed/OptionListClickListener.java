/*
 * On click, starts the option list activity with isExtends set to true and the state's hideAccount
 * flag. That flag is read at click time, not when the listener was built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.main;

final class OptionListClickListener implements View.OnClickListener {
	private ItemAdapter adapter;

	OptionListClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.state(this.adapter.activity).hideAccount);
		this.adapter.activity.startActivity(intent);
	}
}
