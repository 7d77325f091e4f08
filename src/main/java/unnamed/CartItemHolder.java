/*
 * Caches a cart row's child views. Label rows fill labelView, subtotalView and remarkEdit, goods
 * rows the others; remarkWatcher keeps the attached watcher so it can be removed on rebind.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class CartItemHolder
{
  TextView labelView;
  TextView subtotalView;
  EditText remarkEdit;
  RemarkTextWatcher remarkWatcher;
  TextView shopNameView;
  TextView qtyView;
  TextView freightView;
  TextView amountView;
  TextView discountView;
  TextView discountLabelView;
  LinearLayout couponLayout;
  
  CartItemHolder(WeShopOrderCartView weShopOrderCartView)
  {
  }
}
