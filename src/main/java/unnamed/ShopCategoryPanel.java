/*
 * Slide-in category panel for the shop home screen: it inflates its layout, puts a header row
 * above an expandable group list, and runs show and hide animations. The animating and shown
 * flags, set by the animation listeners, stop showList and hideList from starting during an
 * animation or repeating the current state. bindGroups fills the list, and GroupClickListener
 * hides the panel after a leaf pick.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryPanel extends RelativeLayout {
	LinearLayout container;
	ExpandableListView listView;
	ExpandableGroupAdapter adapter;
	/**
	 * animating is true from an animation's start until its end; AnimationToggleListener sets
	 * shown once the show animation ends.
	 */
	boolean animating = false;
	boolean shown = false;
	final WeShopShopHomeView shopHomeView;
	private Animation hideAnimation;
	private Animation showAnimation;
	
	public ShopCategoryPanel(WeShopShopHomeView shopHomeView, Context context) {
		super(context);
		this.shopHomeView = shopHomeView;
		
		inflate(context, R.layout.shop_category_panel, this);
		
		listView = (ExpandableListView)this.findViewById(R.id.categoryList);
		
		// header row on top of the group list
		TextView header = new TextView(context);
		header.setBackgroundColor(context.getResources().getColor(R.color.category_header_bg));
		header.setPadding(20, 15, 5, 5);
		header.setTextSize(20);
		header.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		header.setText( context.getResources().getString(R.string.category_header));
		listView.addHeaderView(header);
		
		container = (LinearLayout)this.findViewById(R.id.containerCategory);
		hideAnimation = AnimationUtils.loadAnimation(context, R.anim.category_hide);
		showAnimation = AnimationUtils.loadAnimation(context, R.anim.category_show);
		// The 400 ms duration matches the delay AnimationToggleListener posts when this animation
		// starts.
		showAnimation.setDuration(400);
		showAnimation.setAnimationListener(new AnimationToggleListener(this));
		hideAnimation.setAnimationListener(new HideAnimationListener(this));
		
		container.setOnClickListener(new ShopCategoryToggleClickListener(this));
		header.setOnClickListener(new ShopCategoryHeaderClickListener(this));
	}
	
	public final void bindGroups(BaseActivity baseActivity, ArrayList groups) {
		adapter = new ExpandableGroupAdapter(this, baseActivity, groups);
		listView.setAdapter(adapter);
		// Only groups with children are expanded at bind time; leaf groups act as direct picks in
		// GroupClickListener.
		for (int i = 0; i < groups.size(); i++) {
			if (((CityGroup) groups.get(i)).children.size() != 0) {
				listView.expandGroup(i);
			}
		}
		listView.setOnGroupClickListener(new GroupClickListener(this, groups));
	}
	
	public final void showList() {
		// The call is ignored while the panel is shown or animating, so repeated taps do not
		// restart the animation.
		if (!shown && !animating) {
			this.listView.setVisibility(View.VISIBLE);
			this.listView.startAnimation(showAnimation);
		}
	}

	public final void hideList() {
		if (shown && !animating) {
			// The container is hidden at once, before the hide animation plays on the list.
			container.setVisibility(View.GONE);
			this.listView.setVisibility(View.GONE);
			this.listView.startAnimation(hideAnimation);
		}
	}
}
