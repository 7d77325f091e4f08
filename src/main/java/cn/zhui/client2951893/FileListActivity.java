/*
 * Lets the user pick a file. It opens at the external storage root, lists the entries of a folder
 * and opens a tapped folder in place. For a tapped file it returns RESULT_OK with the file's URI
 * as data and finishes. Leaving without a tap ends with the activity's default result.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Browses the folders of local storage, from the storage's root, and returns the file that is
 * tapped as the result's data.
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {
	private TextView pathView;
	private ArrayAdapter<String> adapter;
	/**
	 * Kept in step with the adapter's rows, so row i shows files.get(i); open clears and refills
	 * both together.
	 */
	private final ArrayList<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_list);
		pathView = (TextView) findViewById(R.id.file_path);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = (ListView) findViewById(R.id.file_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		open(Environment.getExternalStorageDirectory());
	}

	/** Lists the folder: its parent first, then its folders, then its files, each by name. */
	private void open(File folder) {
		pathView.setText(folder.getAbsolutePath());
		files.clear();
		adapter.clear();
		// A root has no parent, so it gets no ".." row.
		if (folder.getParentFile() != null) {
			files.add(folder.getParentFile());
			adapter.add("..");
		}
		// listFiles returns null for a folder that cannot be read, which leaves only the ".." row.
		File[] children = folder.listFiles();
		if (children != null) {
			Arrays.sort(children);
			// Pass 0 adds folders, each with a trailing slash, and pass 1 adds files: sorted
			// children a.txt, b and c.txt are listed as "..", "b/", "a.txt", "c.txt".
			for (int pass = 0; pass < 2; pass++) {
				for (File child : children) {
					if (child.isDirectory() == (pass == 0)) {
						files.add(child);
						adapter.add(child.getName() + (pass == 0 ? "/" : ""));
					}
				}
			}
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			open(file);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			finish();
		}
	}
}
