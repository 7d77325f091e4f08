/*
 * Holds one payment choice: a display name and the type code that selects its logo and its payment
 * path.
 */
package unnamed;

import cn.zhui.client2951893.WeShopPayActivity;

public final class PayOption {
    String name;
    int type;
    
    public PayOption(WeShopPayActivity activity,String name,int type){
       this.name = name;
       this.type = type;
    }
}
