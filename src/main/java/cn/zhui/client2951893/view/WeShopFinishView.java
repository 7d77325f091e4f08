package cn.zhui.client2951893.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.FinishCloseListener;
import unnamed.FinishFilterClickListener;
import unnamed.FinishFollowClickListener;
import unnamed.FinishHomeClickListener;
import unnamed.FinishResultListener;

/**
 * An order is done (action 200003): whether it was placed and paid ("buyok"), and the way home, to
 * the user's orders, or to the seller ("toUID") when there is one. Leaving it sets result 1.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_finish, this);
	}

	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		long toUid = intent.getLongExtra("toUID", 0);
		((TextView) findViewById(R.id.finish_message)).setText(intent.getBooleanExtra("buyok", false) ? R.string.finish_ok : R.string.finish_unpaid);
		findViewById(R.id.finish_home).setOnClickListener(new FinishHomeClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FinishFilterClickListener(this));
		findViewById(R.id.finish_contact).setOnClickListener(new FinishFollowClickListener(this, toUid));
		findViewById(R.id.finish_contact).setVisibility(toUid > 0 ? VISIBLE : GONE);
		activity.addCallback(new FinishCloseListener(this));
		activity.addCallback(new FinishResultListener(this));
	}

	public static BaseActivity getActivity(WeShopFinishView v) {
		return v.activity;
	}
}
