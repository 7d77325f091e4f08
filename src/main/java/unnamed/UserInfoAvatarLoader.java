/*
 * Loads a dynamic item's user avatar into a round image view through the activity's image loader,
 * sizing the request to 70 dp converted to pixels.
 */
package unnamed;

import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {

    private DynamicItem item;
    private RoundImageView avatar;
    private WeShopUserInfoView weShopUserInfoView;

    public UserInfoAvatarLoader(WeShopUserInfoView weShopUserInfoView,
            DynamicItem item, RoundImageView avatar) {
        this.weShopUserInfoView = weShopUserInfoView;
        this.item = item;
        this.avatar = avatar;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setCurrentAction(weShopUserInfoView, 200009);
        // The same 70 dp pixel size is passed three times: to build the image URL and as the
        // target width and height.
        WeShopUserInfoView.getActivity(weShopUserInfoView).imageLoader.loadImage(
                WeShopUserInfoView.getActivity(weShopUserInfoView),
                ApiClient.getImageUrl(WeShopUserInfoView.getActivity(weShopUserInfoView),
                        this.item.user.avatarUrl,
                        DensityUtils.dipToPx(WeShopUserInfoView.getActivity(weShopUserInfoView), 70.0F)),
                (this.avatar), DensityUtils.dipToPx(WeShopUserInfoView.getActivity(weShopUserInfoView),
                        70.0F), DensityUtils.dipToPx(WeShopUserInfoView.getActivity(weShopUserInfoView),
                        70.0F), null, 0);
    }

}
