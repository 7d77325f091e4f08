/*
 * Lets the user mark pictures in a folder and returns the marked ones to the caller. The
 * constructor keeps the type-1 entries of the incoming list as the marks, fills a grid with the
 * folder's pictures and wires taps and the Done button. onItemClick toggles a file's mark by
 * matching its path against the chosen list, then redraws the grid and the count on Done. Done
 * copies the marks, appends one type-3 entry and finishes the activity with result code 50000.
 */
package cn.zhui.client2951893.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.EvalEntry;
import unnamed.ImageLoader;

/**
 * The picture picker (action 200007): the pictures of the folder that the extra "CoverInfo" names,
 * those of "SelectedPics" marked. A tap marks or unmarks one; Done returns the marked ones in
 * "SelectedPics", the tile that adds more last, with result code 50000.
 */
public class PicturePickView extends LinearLayout implements AdapterView.OnItemClickListener {
	private final BaseActivity activity;
	/**
	 * The marked pictures in the order they were marked; each is matched to a file by imagePath.
	 */
	private final ArrayList<EvalEntry> chosen = new ArrayList<EvalEntry>();
	private final ArrayAdapter<File> adapter;
	private final Button done;

	public PicturePickView(final BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.picture_pick, this);
		activity.setHeaderTitle(activity.getString(R.string.eval_add_pictures), null);
		ArrayList<EvalEntry> selected = intent.getParcelableArrayListExtra("SelectedPics");
		for (EvalEntry entry : selected) {
			// Only type-1 entries are kept, so the type-3 tile that Done appends is dropped if the
			// list comes back in and is not added twice.
			if (entry.type == 1) {
				chosen.add(entry);
			}
		}
		adapter = new ArrayAdapter<File>(activity, R.layout.pick_item, pictures((File) intent.getSerializableExtra("CoverInfo"))) {
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused; otherwise a new one is inflated.
				View cell = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.pick_item, null);
				File file = getItem(position);
				// Computed per cell by a path search of chosen, so cells reflect the marks after
				// each toggle.
				boolean marked = indexOf(file) >= 0;
				activity.imageLoader.loadImage(activity, file.getPath(), (ImageView) cell.findViewById(R.id.pick_image), 0, 0, null, ImageLoader.SOURCE_FILE);
				((TextView) cell.findViewById(R.id.pick_name)).setText((marked ? "✓ " : "") + file.getName());
				cell.setBackgroundColor(getResources().getColor(marked ? R.color.header : R.color.white));
				return cell;
			}
		};
		GridView grid = (GridView) findViewById(R.id.pick_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		done = (Button) findViewById(R.id.pick_done);
		done.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Works on a copy, so chosen itself is left as it is; with two pictures marked,
				// the result holds three entries, the tile last.
				ArrayList<EvalEntry> result = new ArrayList<EvalEntry>(chosen);
				result.add(new EvalEntry(3, -1, ""));
				activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", result));
				activity.finish();
			}
		});
		// Shows the count of preselected pictures from the start; for example, two preselected
		// give the pick_done text followed by " (2)".
		showCount();
	}

	/** The pictures of the folder, by name. */
	public static ArrayList<File> pictures(File folder) {
		ArrayList<File> pictures = new ArrayList<File>();
		// A null folder, or one that listFiles cannot read, gives an empty list.
		File[] files = folder != null ? folder.listFiles() : null;
		if (files != null) {
			// File sorts by path, and within one folder that means by name.
			Arrays.sort(files);
			for (File file : files) {
				// The name is lowercased first, so "A.JPG" passes and "b.gif" does not; folders
				// are skipped.
				if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
					pictures.add(file);
				}
			}
		}
		return pictures;
	}

	/**
	 * A linear search by path that returns -1 when the file is not marked.
	 */
	private int indexOf(File file) {
		for (int i = 0; i < chosen.size(); i++) {
			if (chosen.get(i).imagePath.equals(file.getPath())) {
				return i;
			}
		}
		return -1;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = adapter.getItem(position);
		int at = indexOf(file);
		if (at >= 0) {
			chosen.remove(at);
		} else {
			// The entry records its grid position and path, with type 1 like the preselected
			// marks.
			chosen.add(new EvalEntry(1, position, file.getPath()));
		}
		adapter.notifyDataSetChanged();
		showCount();
	}

	private void showCount() {
		done.setText(activity.getString(R.string.pick_done) + " (" + chosen.size() + ")");
	}
}
