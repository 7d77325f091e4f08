/*
 * Handles taps on category groups in the shop home panel. A group with no children is a final
 * choice: the search box and keywords are cleared, the panel is hidden, and a search runs for that
 * category in the current city. Every tap also swaps the group's indicator icon.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2951893.view.WeShopShopHomeView;

import java.util.ArrayList;

final class GroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  GroupClickListener(ShopCategoryPanel owner, ArrayList groups)
  {
    this.owner = owner;
    this.groups = groups;
  }

  @Override
  public final boolean onGroupClick(ExpandableListView parent, View groupView, int groupPosition, long id)
  {
    CityGroup group = (CityGroup)this.groups.get(groupPosition);
    if(group.children.size() == 0) {
       // a group without children is selected directly and the list is closed
       WeShopShopHomeView.getSearchEdit(this.owner.shopHomeView).setText("");
       this.owner.hideList();
       WeShopShopHomeView.setCategoryId(this.owner.shopHomeView, group.id);
       WeShopShopHomeView.setKeywords(this.owner.shopHomeView, "");
       this.owner.shopHomeView.search(WeShopShopHomeView.getCityId(this.owner.shopHomeView), "", "");
    }
    
    // The icon is set before the list toggles the group, so a group that is expanded now gets the
    // collapsed icon, and the reverse.
    if (this.owner.listView.isGroupExpanded(groupPosition))
      ((ImageView)groupView.findViewById(R.id.indicator)).setImageResource(R.drawable.category_collapsed);
    else
      ((ImageView)groupView.findViewById(R.id.indicator)).setImageResource(R.drawable.category_expanded);
    // Returning false lets the list expand or collapse the group itself.
    return false;
  }

  private ArrayList groups;
  private ShopCategoryPanel owner;
}
