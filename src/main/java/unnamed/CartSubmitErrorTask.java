/*
 * Runnable posted by CartSubmitTask when a submission fails. It shows the status message of the
 * failed result, reaching the cart view through the start task and its click listener.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderCartView;

final class CartSubmitErrorTask implements Runnable {
	
	private CartSubmitTask parent;
	private OrderSubmitResult result;
	CartSubmitErrorTask(CartSubmitTask parent, OrderSubmitResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopOrderCartView.showMessage(this.parent.task.listener.view, WeShopOrderCartView.getActivity(this.parent.task.listener.view), this.result.status.message);
	}
}
