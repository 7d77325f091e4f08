/*
 * Applies a freight reply on the UI thread. On success it writes freight texts into the first
 * entry of each group list, indexed 0 up to the size of groupItems, when its goodsId matches a
 * reply entry, redraws the cart list and recomputes the total as goods total plus freight; on
 * failure it only shows the reply's message.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderCartView;

import java.util.ArrayList;

final class CartShippingUpdater
  implements Runnable
{
  private CartShippingTask loader;
  private CartFreightResult result;
  
  CartShippingUpdater(CartShippingTask loader, CartFreightResult result)
  {
    this.loader = loader;
    this.result = result;
  }
  
  public final void run()
  {
    if (this.result.status.success)
    {
      for (int i = 0; i < this.loader.listener.view.groupItems.size(); i++)
      {
        CartShippingItem cartShippingItem = (CartShippingItem)((ArrayList)this.loader.listener.view.groupItems.get(i)).get(0);
        for (int m = 0; m < this.result.freights.size(); m++)
        {
          if (cartShippingItem.goodsId == ((FreightEntry)this.result.freights.get(m)).goodsId) {
            // Codes -1 and 0 show a fixed freight label with the entry's text as the amount; code
            // 1 shows the entry's text and its formatted amount; other codes leave the texts as
            // they were.
            switch (((FreightEntry)this.result.freights.get(m)).freight.code)
            {
            case -1:
            case 0:
              cartShippingItem.freightText = WeShopOrderCartView.getActivity(this.loader.listener.view).getResources().getString(R.string.order_freight);
              cartShippingItem.amountText = ((FreightEntry)this.result.freights.get(m)).freight.text;
              break;
            case 1:
              cartShippingItem.freightText = ((FreightEntry)this.result.freights.get(m)).freight.text;
              cartShippingItem.amountText = ((FreightEntry)this.result.freights.get(m)).freight.amount.format();
              break;
            default:
              break;
            }
          }
        }
      }
      this.loader.listener.cartAdapter.notifyDataSetChanged();
      // The total is reset from the goods total before the freight amounts are added below.
      WeShopOrderCartView.setTotal(this.loader.listener.view, WeShopOrderCartView.getGoodsTotal(this.loader.listener.view));
      for (int j = 0; j < this.result.freights.size(); j++)
      {
        FreightInfo freightInfo = ((FreightEntry)this.result.freights.get(j)).freight;
        // Every entry with a positive code and a non-empty amount value is added, whether or not
        // it matched a group; goods of 100.00 with values 8 and 12.5 gives 120.50.
        if ((freightInfo.code > 0) && (freightInfo.amount != null) && (freightInfo.amount.value != null) && (!freightInfo.amount.value.equals(""))) {
          WeShopOrderCartView.addToTotal(this.loader.listener.view, Double.parseDouble(freightInfo.amount.value));
        }
      }
      WeShopOrderCartView.getTotalView(this.loader.listener.view).setText(WeShopOrderCartView.getCurrencySymbol(this.loader.listener.view) + String.format("%.2f", WeShopOrderCartView.getTotal(this.loader.listener.view)));
      return;
    }
    WeShopOrderCartView.showMessage(this.loader.listener.view, WeShopOrderCartView.getActivity(this.loader.listener.view), this.result.status.message);
  }
}
