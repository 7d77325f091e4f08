/*
 * Runs on the view's handler with a fetched LogisticsResult. On success it walks the items in
 * order, parsing each time with the view's date format, and gives an item a date title only when
 * its day differs from the previous item's; the view's year, month and day fields hold that
 * running "last day". It then hands the list to the adapter and writes how long ago the last item
 * was, in days and hours. On failure it posts LogisticsRefreshRunnable to show the server's
 * message.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticsParseRunnable implements Runnable {
	final LogisticsLoadTask task;
	final LogisticsResult result;

	LogisticsParseRunnable(LogisticsLoadTask task, LogisticsResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		if (this.result.info.success) {
			for (int i = 0; i < this.result.data.items.size(); i++) {
				try {
					LogisticsItem logisticsItem = (LogisticsItem) this.result.data.items
							.get(i);
					Date date1 = WeShopLogisticView.getDateFormat(
							this.task.clickListener.logisticView).parse(
							logisticsItem.time);
					// The first item always opens a group, so it always gets a title and sets the
					// running day.
					if (i == 0) {
						WeShopLogisticView.setYear(
								this.task.clickListener.logisticView,
								date1.getYear());
						WeShopLogisticView.setMonth(
								this.task.clickListener.logisticView,
								date1.getMonth());
						WeShopLogisticView.setDay(
								this.task.clickListener.logisticView,
								date1.getDate());
						// The title is the text between the first "-" and the first space, the
						// date without its leading part.
						logisticsItem.title = logisticsItem.time
								.substring(1 + logisticsItem.time
										.indexOf("-"), logisticsItem.time
										.indexOf(" "));
					} else {
						if ((WeShopLogisticView.getYear(this.task.clickListener.logisticView) != date1
								.getYear())
								|| (WeShopLogisticView
										.getMonth(this.task.clickListener.logisticView) != date1
										.getMonth())
								|| (WeShopLogisticView
										.getDay(this.task.clickListener.logisticView) != date1
										.getDate())) {
							WeShopLogisticView.setYear(
									this.task.clickListener.logisticView,
									date1.getYear());
							WeShopLogisticView.setMonth(
									this.task.clickListener.logisticView,
									date1.getMonth());
							WeShopLogisticView.setDay(
									this.task.clickListener.logisticView,
									date1.getDate());
							logisticsItem.title = logisticsItem.time
									.substring(1 + logisticsItem.time
											.indexOf("-"),
											logisticsItem.time
													.indexOf(" "));
						} else {
							// Same day as the previous item: an empty title, which hides the
							// header in the adapter and skips the today and yesterday checks
							// below.
							logisticsItem.title = "";
						}
					}
					if ((logisticsItem.title.equals(""))) {
						continue;
					}
					{
						// A header of today or yesterday says so instead of the date.
						Date date2 = new Date();
						// The item's day matches the current date, so the header reads today.
						if ((date1.getYear() == date2.getYear())
								&& (date1.getMonth() == date2
										.getMonth())
								&& (date1.getDate() == date2.getDate()))
							logisticsItem.title = WeShopLogisticView
									.getActivity(
											this.task.clickListener.logisticView)
									.getString(R.string.today);
						// The item's date, changed by DateHelper.add(1), is compared with the
						// current date; on a match the header reads yesterday.
						DateHelper dateHelper = new DateHelper(date1);
						dateHelper.add(1);
						if ((dateHelper.getYear() == date2.getYear())
								&& (dateHelper.getMonth() == date2
										.getMonth())
								&& (dateHelper.getDay() == date2
										.getDate()))
							logisticsItem.title = WeShopLogisticView
									.getActivity(
											this.task.clickListener.logisticView)
									.getString(R.string.yesterday);
					}
				} catch (ParseException parseException) {
					parseException.printStackTrace();
				}
			}
			// The adapter receives the same list object whose titles were just set, and is told to
			// redraw.
			WeShopLogisticView.getAdapter(this.task.clickListener.logisticView)
					.setItems(this.result.data.items);
			WeShopLogisticView.getAdapter(this.task.clickListener.logisticView)
					.notifyDataSetChanged();
			try {
				// With no items the days text is left unchanged.
				if (this.result.data.items.size() > 0) {
					Date date3 = new Date();
					// After grouping, the running day fields are set to the current date.
					WeShopLogisticView.setYear(
							this.task.clickListener.logisticView,
							date3.getYear());
					WeShopLogisticView.setMonth(
							this.task.clickListener.logisticView,
							date3.getMonth());
					WeShopLogisticView.setDay(
							this.task.clickListener.logisticView,
							date3.getDate());
					Date date4 = WeShopLogisticView
							.getDateFormat(this.task.clickListener.logisticView)
							.parse(((LogisticsItem) this.result.data.items
									.get(-1 + this.result.data.items.size())).time);
					// Integer division truncates: a gap of 50 hours gives l1 = 2 days and l2 = 50
					// - 2 * 24 = 2 hours.
					long l1 = (date3.getTime() - date4.getTime()) / 1000L / 24L / 60L / 60L;
					long l2 = (date3.getTime() - date4.getTime()) / 1000L / 60L / 60L
							- l1 * 24L;
					// In the logistic_days string, "#" becomes the day count and "*" the hour
					// count.
					WeShopLogisticView.getDaysText(this.task.clickListener.logisticView).setText(
									WeShopLogisticView
											.getActivity(
													this.task.clickListener.logisticView)
											.getString(R.string.logistic_days).replace("#",
													l1 + "").replace("*", l2 + ""));
					return;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			WeShopLogisticView.getHandler(this.task.clickListener.logisticView).post(
					new LogisticsRefreshRunnable(this));
		}
	}
}
