/*
 * Handles taps on second-spec buttons, in the same way SkuSelectListener handles first-spec
 * buttons: it toggles or moves the check mark and stores the second-spec index. With a second spec
 * chosen, it disables first-spec buttons whose SKU slot is null. If a first spec is chosen too, it
 * fills stock, count maximum, unit price, total price and SKU ID from the items array. With no
 * second spec chosen, it resets to the base price, a 99999 maximum and SKU ID -1, even when a
 * first spec is still chosen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.component.MyBorderTextView;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class SkuSelectResetListener implements View.OnClickListener
{
    private WeShopDetailPageView view;

    public SkuSelectResetListener(WeShopDetailPageView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        MyBorderTextView skuButton = (MyBorderTextView) v;
        if (skuButton.isChecked())
        {
            skuButton.setChecked(false);
            // Clearing the second spec keeps the first-spec index; the price and the SKU ID are
            // reset in the else branch below.
            WeShopDetailPageView.setSecondSpecIndex(view, -1);
            WeShopDetailPageView.getStockLabel(view).setText("");
            skuButton.invalidate();

            // With no second spec chosen, no first-spec button is restricted, so all are enabled
            // again.
            for (MyBorderTextView button : WeShopDetailPageView.getFirstSpecButtons(view))
            {
                button.setEnabled(true);
            }
        }
        else
        {
            // Matching by reference leaves exactly the tapped second-spec button checked.
            for (int i = 0; i < WeShopDetailPageView.getSecondSpecButtons(view).length; i++)
            {
                if (v != WeShopDetailPageView.getSecondSpecButtons(view)[i])
                {
                    WeShopDetailPageView.getSecondSpecButtons(view)[i].setChecked(false);
                    WeShopDetailPageView.getSecondSpecButtons(view)[i].invalidate();
                }
                else
                {
                    WeShopDetailPageView.getSecondSpecButtons(view)[i].setChecked(true);
                    WeShopDetailPageView.setSecondSpecIndex(view, i);
                    WeShopDetailPageView.getSecondSpecButtons(view)[i].invalidate();
                }
            }
        }

        if (WeShopDetailPageView.getSecondSpecIndex(view) != -1)
        {
            // disable first spec buttons that have no SKU for the chosen second spec
            for (int i = 0; i < WeShopDetailPageView.getDetail(view).skuInfo.firstSpecs.size(); i++)
            {
                // A null slot marks a combination with no SKU. With 4 second specs and second
                // index 2, first-spec button 1 checks items[6].
                if (WeShopDetailPageView.getDetail(view).skuInfo.items[i * WeShopDetailPageView.getDetail(view).skuInfo.secondSpecs.size() + WeShopDetailPageView.getSecondSpecIndex(view)] == null)
                {
                    WeShopDetailPageView.getFirstSpecButtons(view)[i].setEnabled(false);
                }
                else
                {
                    WeShopDetailPageView.getFirstSpecButtons(view)[i].setEnabled(true);
                }
            }
            // Stock and price change only when both specs are chosen; a second spec alone just
            // filters the first-spec buttons.
            if (WeShopDetailPageView.getFirstSpecIndex(view) != -1)
            {
                // With first index 0, second index 3 and 4 second specs, itemPos is 3.
                int itemPos = WeShopDetailPageView.getFirstSpecIndex(view) * WeShopDetailPageView.getDetail(view).skuInfo.secondSpecs.size() + WeShopDetailPageView.getSecondSpecIndex(view);
                int maxCount = WeShopDetailPageView.getDetail(view).skuInfo.items[itemPos].stock;
                WeShopDetailPageView.getStockLabel(view).setText(WeShopDetailPageView.getBaseActivity(view).getString(R.string.detail_stock).replace("#", "" + maxCount));
                // The count picker's maximum follows the chosen SKU's stock.
                WeShopDetailPageView.getCountPicker(view).setMax(maxCount);
                // The same position is recomputed inline for the price and the SKU ID, so any
                // change to the formula must be repeated in each place.
                WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetail(view).skuInfo.items[WeShopDetailPageView.getFirstSpecIndex(view) * WeShopDetailPageView.getDetail(view).skuInfo.secondSpecs.size() + WeShopDetailPageView.getSecondSpecIndex(view)].price));
                // The total shown is unit price times count, formatted with two decimals after the
                // currency.
                WeShopDetailPageView.getPriceLabel(view).setText(WeShopDetailPageView.getDetail(view).skuInfo.priceInfo.currency
                        + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getCountPicker(view).getCount()));
                WeShopDetailPageView.setSkuId(view, (long) WeShopDetailPageView.getDetail(view).skuInfo.items[WeShopDetailPageView.getFirstSpecIndex(view) * WeShopDetailPageView.getDetail(view).skuInfo.secondSpecs.size() + WeShopDetailPageView.getSecondSpecIndex(view)].skuId);
            }
        }
        else
        {
            // With no second spec chosen, the SKU is unknown, so the base price, the 99999 cap and
            // SKU ID -1 apply.
            WeShopDetailPageView.getCountPicker(view).setMax(99999);
            WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetail(view).skuInfo.priceInfo.price));
            WeShopDetailPageView.getPriceLabel(view).setText(WeShopDetailPageView.getDetail(view).skuInfo.priceInfo.currency
                    + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getCountPicker(view).getCount()));
            WeShopDetailPageView.setSkuId(view, -1L);
        }
    }
}
