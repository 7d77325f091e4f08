/*
 * Handles taps on first-spec buttons. A tap either unchecks the tapped button, or checks it and
 * unchecks the others, and stores the chosen index in the view. If a first spec is then chosen,
 * and a second spec is chosen too or the item has none, the matching SKU is looked up in the flat
 * items array. That SKU sets the stock label, count maximum, unit price, total price and SKU ID.
 * With no first spec, the base price, a 99999 maximum and SKU ID -1 are used.
 * SkuSelectResetListener does the matching work for second-spec buttons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.component.MyBorderTextView;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class SkuSelectListener implements View.OnClickListener
{
    private WeShopDetailPageView view;

    public SkuSelectListener(WeShopDetailPageView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        // The cast requires this listener to be set only on MyBorderTextView buttons; any other
        // view throws ClassCastException.
        MyBorderTextView skuButton = (MyBorderTextView) v;
        if (skuButton.isChecked())
        {
            skuButton.setChecked(false);
            // -1 marks "nothing chosen" for both the index and the SKU ID; the branch below tests
            // the index against it.
            WeShopDetailPageView.setFirstSpecIndex(view, -1);
            WeShopDetailPageView.setSkuId(view, -1L);
            WeShopDetailPageView.getStockLabel(view).setText("");
            skuButton.invalidate();

            // Once the first spec is cleared, every second-spec button becomes tappable again.
            if (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec)
            {
                for (MyBorderTextView button : WeShopDetailPageView.getSecondSpecButtons(view))
                {
                    button.setEnabled(true);
                }
            }
        }
        else
        {
            // Buttons are compared by reference to find the tapped one, so exactly one first-spec
            // button ends up checked.
            for (int i = 0; i < WeShopDetailPageView.getFirstSpecButtons(view).length; i++)
            {
                if (v != WeShopDetailPageView.getFirstSpecButtons(view)[i])
                {
                    WeShopDetailPageView.getFirstSpecButtons(view)[i].setChecked(false);
                    WeShopDetailPageView.getFirstSpecButtons(view)[i].invalidate();
                }
                else
                {
                    WeShopDetailPageView.getFirstSpecButtons(view)[i].setChecked(true);
                    WeShopDetailPageView.setFirstSpecIndex(view, i);
                    WeShopDetailPageView.getFirstSpecButtons(view)[i].invalidate();
                }
            }
        }

        if (WeShopDetailPageView.getFirstSpecIndex(view) != -1)
        {
            if (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec)
                WeShopDetailPageView.updateSecondSpecButtons(view);
            // A complete SKU needs both indexes, or only the first when the item has no second
            // spec. A first spec chosen alone leaves the price and stock unchanged.
            if (WeShopDetailPageView.getSecondSpecIndex(view) != -1 || WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec == false)
            {
                // the SKU grid is laid out row by row: first spec index * second spec count + second spec index
                SkuItem[] itemList = WeShopDetailPageView.getDetail(view).skuInfo.items;
                // With 3 second specs, first index 2 and second index 1, rowStart is 6 and skuPos
                // is 7. Without a second spec the position is just the first index.
                int rowStart = WeShopDetailPageView.getFirstSpecIndex(view) * (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec ? WeShopDetailPageView.getDetail(view).skuInfo.secondSpecs.size() : 1);
                int skuPos = rowStart + (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec ? WeShopDetailPageView.getSecondSpecIndex(view) : 0);
                // The stock of the chosen SKU becomes the count picker's maximum.
                int maxCount = itemList[skuPos].stock;
                // The "#" in the stock string is replaced by the number, so a stock of 8 puts 8
                // where "#" stood.
                WeShopDetailPageView.getStockLabel(view).setText(WeShopDetailPageView.getBaseActivity(view).getString(R.string.detail_stock).replace("#", "" + maxCount));
                WeShopDetailPageView.getCountPicker(view).setMax(maxCount);
                // The same position formula is written out again inline for the price here and for
                // the SKU ID below. A change to the layout has to be made in all three places.
                WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetail(view).skuInfo.items[WeShopDetailPageView.getFirstSpecIndex(view) * (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec ? WeShopDetailPageView.getDetail(view).skuInfo.secondSpecs.size() : 1) + (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec ? WeShopDetailPageView.getSecondSpecIndex(view) : 0)].price));
                // The total is unit price times the current count, with two decimals; 12.5 × 3
                // shows 37.50 after the currency.
                WeShopDetailPageView.getPriceLabel(view).setText(WeShopDetailPageView.getDetail(view).skuInfo.priceInfo.currency
                        + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getCountPicker(view).getCount()));
                WeShopDetailPageView.setSkuId(view, (long) WeShopDetailPageView.getDetail(view).skuInfo.items[WeShopDetailPageView.getFirstSpecIndex(view) * (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec ? WeShopDetailPageView.getDetail(view).skuInfo.secondSpecs.size() : 1) + (WeShopDetailPageView.getDetail(view).skuInfo.hasSecondSpec ? WeShopDetailPageView.getSecondSpecIndex(view) : 0)].skuId);
            }
        }
        else
        {
            // With no first spec chosen, the picker cap falls back to 99999 and the item's base
            // price is used.
            WeShopDetailPageView.getCountPicker(view).setMax(99999);
            WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetail(view).skuInfo.priceInfo.price));
            WeShopDetailPageView.getPriceLabel(view).setText(WeShopDetailPageView.getDetail(view).skuInfo.priceInfo.currency
                    + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getCountPicker(view).getCount()));
            WeShopDetailPageView.setSkuId(view, -1L);
        }
    }
}
