/*
 * Holds one share option: the drawable resource id for its icon, its label and the share type
 * number sent to the server.
 */
package unnamed;

import cn.zhui.client2951893.ShareActivity;

public final class ShareItem {
   Integer icon;
   String label;
   int type;

   public ShareItem(ShareActivity activity, Integer icon, String label, int type) {
      this.icon = icon;
      this.label = label;
      this.type = type;
   }
}
