/*
 * Tracks the show animation of the category panel. The panel's animating flag is set while the
 * animation runs and shown is set once it ends; showList and hideList check both flags.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2951893.view.WeShopShopHomeView;

final class AnimationToggleListener
  implements Animation.AnimationListener
{
  AnimationToggleListener(ShopCategoryPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.owner.shown = true;
    this.owner.animating = false;
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    this.owner.animating = true;
    // The 400 ms delay matches the show animation's duration set in ShopCategoryPanel.
    WeShopShopHomeView.getHandler(this.owner.shopHomeView).postDelayed(new DelayedShowRunnable(this), 400);
  }

  final ShopCategoryPanel owner;
}
