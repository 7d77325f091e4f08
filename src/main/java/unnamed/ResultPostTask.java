/*
 * Posted to the grid view's handler after a load whose result reported failure. It passes that
 * ResultInfo and the view's activity to showResult.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class ResultPostTask implements Runnable {

    private HtmlLoadTask owner;
    private ResultInfo result;
    private String text;

    ResultPostTask(HtmlLoadTask htmlLoadTask, ResultInfo result,
            String text) {
        this.owner = htmlLoadTask;
        this.result = result;
        this.text = text;
    }

    public final void run() {
    	this.owner.view.showResult(CListGridView.getActivity(this.owner.view), this.result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        list.add(map);
    }
}
