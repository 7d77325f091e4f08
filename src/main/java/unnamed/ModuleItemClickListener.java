package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/** Opens the link of a module entry: the one it was made for, or the tapped one of a list. */
public final class ModuleItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context context;
	private MediaEntry entry;

	public ModuleItemClickListener(Context context, MediaEntry entry) {
		this.context = context;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		open(entry);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		open((MediaEntry) parent.getItemAtPosition(position));
	}

	private void open(MediaEntry entry) {
		if (entry.link.action != null) {
			ActionLauncher.launch(context, entry.link.action, null);
		}
	}
}
