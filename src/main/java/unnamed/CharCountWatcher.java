/*
 * Keeps a remaining-characters label current for the evaluation input: after each edit it writes
 * 140 minus the text length into the string resource in place of '#'.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {	
	private WeShopEvaluationView view;
	
	public CharCountWatcher(WeShopEvaluationView v) {
		view = v;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	public final void afterTextChanged(Editable s) {
		// For example, 30 characters give 110; past 140 the count goes negative, since nothing
		// clamps it.
		int num = 140 - s.length();
		WeShopEvaluationView.getRemainText(view).setText(WeShopEvaluationView.getActivity(view).getString(R.string.eval_words_remains).replace("#", String.valueOf(num)));
	}

}
