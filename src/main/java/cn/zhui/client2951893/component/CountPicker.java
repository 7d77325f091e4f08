/*
 * A minus and a plus button around a number keep the count between 1 and the maximum. Every change
 * goes through show(), which writes the number and enables each button only while a step that way
 * is possible. The listener hears only clicks that really change the count, not setMax.
 */
package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PriceListener;

/** Picks how many pieces to buy, from 1 up to the stock, and tells the listener of each change. */
public class CountPicker extends LinearLayout implements View.OnClickListener {
	private final Button minus;
	private final Button plus;
	private final TextView value;
	private PriceListener listener;
	private int count = 1;
	/**
	 * The maximum until setMax is called.
	 */
	private int max = 99999;

	public CountPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		minus = new Button(context);
		minus.setText("−");
		value = new TextView(context);
		value.setGravity(Gravity.CENTER);
		value.setMinWidth(96);
		plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(value);
		addView(plus);
		minus.setOnClickListener(this);
		plus.setOnClickListener(this);
		show();
	}

	public int getCount() {
		return count;
	}

	/** A lower maximum lowers the count with it; a maximum of 0 leaves nothing to buy. */
	public void setMax(int max) {
		this.max = max;
		// The count is cut to the maximum but kept at 1 or more when it can be: count 5 and
		// setMax(3) gives max(3, 1) = 3, and setMax(0) gives max(0, 0) = 0. The listener is not
		// told.
		count = Math.max(Math.min(count, max), Math.min(1, max));
		show();
	}

	public void setPriceListener(PriceListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Plus stops at max, minus stops at 1 (or at max when max is below 1), so a click at a
		// bound yields the same count.
		int next = v == plus ? Math.min(count + 1, max) : Math.max(count - 1, Math.min(1, max));
		// A click at a bound changes nothing and fires no listener.
		if (next != count) {
			count = next;
			show();
			if (listener != null) {
				listener.onValueChanged(count);
			}
		}
	}

	private void show() {
		value.setText(String.valueOf(count));
		// With a maximum of 0 or 1, both buttons are disabled.
		minus.setEnabled(count > 1);
		plus.setEnabled(count < max);
	}
}
