package unnamed;

import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.R;

/**
 * Every outcome (success, a failed status from the server, or any exception) is reported by
 * posting a task to the activity's handler. Views are never touched directly here.
 */
final class UpdateCheckTask implements Runnable
{
	final UpdateCheckClickListener parent;
	
	UpdateCheckTask(UpdateCheckClickListener listener)
	{
		this.parent = listener;
	}

	public final void run()
	{
		// Any exception, including one from building the URL or parsing the response, becomes an
		// UpdateErrorTask, so none escape run().
		try
		{
			// Reference to the current activity
			OptionListActivity activity = this.parent.adapter.activity;

			// Construct full URL
			String url =
				UrlBuilder.baseUrl(activity, "")
					+
				"/utility/Update." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(activity);
			
			// Send HTTP request to server to check for update
			UpdateInfo data = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));

			// Push update status
			if (data.status.success)
			{
				// Combine update details
				final String updateInfo
					=
					  this.parent.adapter.activity.getString(R.string.localversion) + "："
					+ this.parent.adapter.activity.getString(R.string.currentversion) + "\n"
					+ this.parent.adapter.activity.getString(R.string.version) + "："
					+ data.version + "\n"
					+ this.parent.adapter.activity.getString(R.string.updatenotes) + "："
					+ data.notes;

				// Obtain update page URL
				final String updatePageUrl = data.url;

				// Prompt with the update information
				this.parent.adapter.activity.handler.post(new UpdateSuccessTask(this, updateInfo, updatePageUrl));
			}
			// Displays the error
			else
			{
				// Push information to the UI
				this.parent.adapter.activity.handler.post(new UpdateFailedTask(this, data));
			}
		}
		// Error and exception handling
		catch (Exception e)
		{
			// Push information to the UI
			this.parent.adapter.activity.handler.post(new UpdateErrorTask(this, e));
		}
	}
	
}
