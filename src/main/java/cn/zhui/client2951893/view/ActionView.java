/*
 * Builds a vertical form inside a scroll view from the fields in an ActionData, loading that data
 * on a background thread first when none is passed in. `show` adds a title per field, then an
 * input chosen by the field's type. Text and spinner inputs are kept in `stateFields`, restored
 * from the host's saved Bundle by field name, and `values()` reads them back. Check boxes, the
 * camera photo and the file go through `checkedValues`, `imageUri` and `uri` instead. `bind` must
 * run before `show`, since `show` reads `host.savedState`; the submit button and results from the
 * camera or file list lead to `values()`.
 */
package cn.zhui.client2951893.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionSubmitListener;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.CameraClickListener;
import unnamed.ChangeCallback;
import unnamed.CheckItem;
import unnamed.CheckTag;
import unnamed.CheckedChangeListener;
import unnamed.CheckedValue;
import unnamed.ClearImageClickListener;
import unnamed.ClearUriClickListener;
import unnamed.FileListClickListener;
import unnamed.NoopEditorActionListener;
import unnamed.NoopEditorActionListener2;
import unnamed.NoopEditorActionListener3;
import unnamed.PreviewHolder;
import unnamed.StateField;
import unnamed.StateSaver;

/**
 * A form module: text fields, spinners, check groups, a camera photo and an attached file, sent
 * to the form's URL by its submit button. Text and spinner values outlive a restart of the screen.
 */
public class ActionView extends ScrollView implements View.OnClickListener, ActivityResultCallback {
	/** The ids that the form's inputs take in their order, so that steps can name them. */
	private static final int[] FIELD_IDS = {R.id.field1, R.id.field2, R.id.field3, R.id.field4, R.id.field5, R.id.field6};
	/**
	 * Set by `bind`; `show` reads its saved Bundle and `onActivityResult` uses its package name,
	 * so neither may run first.
	 */
	private BaseActivity host;
	private final LinearLayout form;
	/**
	 * `values()` copies each entry's key and value after the text and spinner fields, so an entry
	 * whose key matches one of them wins.
	 */
	private final ArrayList<CheckedValue> checkedValues = new ArrayList<CheckedValue>();
	/**
	 * One entry per spinner or text input, in form order; its size at each step picks the next id
	 * from FIELD_IDS.
	 */
	private final ArrayList<StateField> stateFields = new ArrayList<StateField>();
	private final PreviewHolder previewHolder = new PreviewHolder();
	/**
	 * Created in `show`, which also adds the only button wired to `onClick`, so it is set before
	 * any click.
	 */
	private ChangeCallback submitListener;
	/**
	 * Null unless the form has a field of that type, which makes `onActivityResult` ignore that
	 * request and `attach` skip it; with several such fields the last one seen wins.
	 */
	private String photoField;
	private String fileField;
	/**
	 * Set from a camera result, or from a file result for `uri`; the static setters let other code
	 * replace or clear them.
	 */
	private Uri imageUri;
	private Uri uri;
	private View placeholder;
	private View previewContainer;
	private TextView fileName;

	public ActionView(Context context) {
		super(context);
		form = new LinearLayout(context);
		form.setOrientation(LinearLayout.VERTICAL);
		// 12 density-independent pixels in device pixels, e.g. 24 px at density 2.0.
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		form.setPadding(pad, pad, pad, pad);
		addView(form);
	}

	/** Shows the form, or loads it first. */
	public void bind(final BaseActivity host, final ActionItem item, ActionData data) {
		this.host = host;
		host.form = this;
		host.addActivityResultCallback(this);
		host.addCallback(new StateSaver(this));
		if (data != null) {
			show(data);
			return;
		}
		// The network load stays off the UI thread; an exception leaves `loaded` null.
		new Thread(new Runnable() {
			public void run() {
				ActionData loaded = null;
				try {
					loaded = ApiClient.loadForm(host, item);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final ActionData result = loaded;
				// Views may only be built on the UI thread, so both outcomes are posted there.
				host.runOnUiThread(new Runnable() {
					public void run() {
						// A thrown load reaches `showFailure` with a null result; a loaded but
						// unsuccessful one passes its own result.
						if (result != null && result.result.success) {
							show(result);
						} else {
							ActionLauncher.showFailure(host, result != null ? result.result : null);
						}
					}
				});
			}
		}).start();
	}

	private void show(ActionData data) {
		submitListener = new ActionSubmitListener(this, data);
		Context context = getContext();
		// Null on a first start; otherwise values are looked up by field name.
		Bundle saved = host.savedState;
		for (ActionData.Field field : data.fields) {
			TextView title = new TextView(context);
			title.setText(field.title);
			title.setTextColor(getResources().getColor(R.color.black));
			form.addView(title);
			View input;
			// Boxes are tagged with their option value and are not added to `stateFields`, so they
			// take no id and reach `values()` only through `checkedValues`.
			if ("check".equals(field.type)) {
				CheckItem group = new CheckItem(field.name);
				for (int i = 0; i < field.optionValues.length; i++) {
					CheckBox box = new CheckBox(context);
					box.setText(field.optionTitles[i]);
					box.setTag(new CheckTag(field.optionValues[i]));
					box.setOnCheckedChangeListener(new CheckedChangeListener(this, group));
					form.addView(box);
				}
				// Skips the id and state steps below, as do the photo and file branches.
				continue;
			} else if ("photo".equals(field.type)) {
				photoField = field.name;
				form.addView(button(R.string.take_photo, new CameraClickListener(this)));
				previewHolder.image = new ImageView(context);
				previewHolder.container = row(previewHolder.image, button(R.string.clear_photo, new ClearImageClickListener(this)));
				continue;
			} else if ("file".equals(field.type)) {
				fileField = field.name;
				placeholder = button(R.string.view_common_selectfile, new FileListClickListener(this));
				form.addView(placeholder);
				fileName = new TextView(context);
				previewContainer = row(fileName, button(R.string.clear_file, new ClearUriClickListener(this)));
				continue;
			} else if ("select".equals(field.type)) {
				Spinner spinner = new Spinner(context);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, field.optionTitles);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(adapter);
				// `getInt` gives 0 for a missing key, so an unsaved spinner falls back to its
				// first option.
				if (saved != null) {
					spinner.setSelection(saved.getInt(field.name));
				}
				input = spinner;
			} else {
				EditText text = new EditText(context);
				text.setHint(field.title);
				// The field's own value is the default when the Bundle lacks the name.
				text.setText(saved != null ? saved.getString(field.name, field.value) : field.value);
				if ("memo".equals(field.type)) {
					text.setMinLines(3);
					text.setOnEditorActionListener(new NoopEditorActionListener2(this));
				} else if ("number".equals(field.type)) {
					text.setInputType(InputType.TYPE_CLASS_NUMBER);
					text.setOnEditorActionListener(new NoopEditorActionListener3(this));
				} else {
					text.setSingleLine();
					text.setOnEditorActionListener(new NoopEditorActionListener(this));
				}
				input = text;
			}
			// Only the first six text or spinner inputs get ids; e.g. for text, check and select
			// fields the text takes field1 and the select field2, since checks do not count.
			if (stateFields.size() < FIELD_IDS.length) {
				input.setId(FIELD_IDS[stateFields.size()]);
			}
			stateFields.add(new StateField(input, field));
			form.addView(input);
		}
		form.addView(button(R.string.submit, this));
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** A hidden row of the view and its clear button, added to the form. */
	private View row(View view, Button clear) {
		LinearLayout row = new LinearLayout(getContext());
		// Width 0 with weight 1 lets the view take the room the clear button leaves; -2 is
		// WRAP_CONTENT height.
		row.addView(view, new LinearLayout.LayoutParams(0, -2, 1));
		row.addView(clear);
		// Stays hidden until `onActivityResult` has a photo or file to show.
		row.setVisibility(GONE);
		form.addView(row);
		return row;
	}

	/** The submit button. */
	public void onClick(View v) {
		submitListener.onChange();
	}

	/** The photo that the camera took (request 1), or the file that the file list chose (request 3). */
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// Cancelled or failed results change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1 && photoField != null) {
			// The picture is read from the fixed camera.jpg path in the app's folder on external
			// storage.
			File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + host.getPackageName() + "/files/camera.jpg");
			imageUri = Uri.fromFile(file);
			previewHolder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			previewHolder.container.setVisibility(VISIBLE);
		} else if (requestCode == 3 && fileField != null && result != null && result.getData() != null) {
			uri = result.getData();
			// The URI's last path segment is shown as the file name.
			fileName.setText(uri.getLastPathSegment());
			placeholder.setVisibility(GONE);
			previewContainer.setVisibility(VISIBLE);
		}
	}

	/** The fields as the form sends them: inputs, check groups ("a,b,"), and the photo and file by name with their data. */
	public Map<String, String> values() {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (StateField field : stateFields) {
			if (field.view instanceof Spinner) {
				int position = ((Spinner) field.view).getSelectedItemPosition();
				// A spinner with no selection gives -1 and so sends "", not an option value.
				values.put(field.data.name, position >= 0 ? field.data.optionValues[position] : "");
			} else {
				values.put(field.data.name, ((EditText) field.view).getText().toString());
			}
		}
		for (CheckedValue checked : checkedValues) {
			values.put(checked.key, checked.value);
		}
		attach(values, photoField, imageUri);
		attach(values, fileField, uri);
		return values;
	}

	/**
	 * Reads the whole file into memory, then puts the file name under `name` and its Base64 bytes
	 * under `name + "Data"`. If opening or reading fails, neither entry is added and the error is
	 * logged.
	 */
	private static void attach(Map<String, String> values, String name, Uri uri) {
		if (name == null || uri == null) {
			return;
		}
		try {
			// The URI's path is opened as a plain file path.
			FileInputStream in = new FileInputStream(uri.getPath());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Copies 8192-byte chunks until `read` stops returning a positive count.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			values.put(name, uri.getLastPathSegment());
			// NO_WRAP keeps the Base64 text on one line with no line breaks.
			values.put(name + "Data", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
		} catch (Exception e) {
			ApiClient.debug("ActionView", uri + ": " + e);
		}
	}

	/**
	 * These static accessors let the listener and callback classes, which are handed this view,
	 * reach its private state.
	 */
	public static BaseActivity getHost(ActionView v) {
		return v.host;
	}

	public static ArrayList<CheckedValue> getCheckedValues(ActionView v) {
		return v.checkedValues;
	}

	public static ArrayList<StateField> getStateFields(ActionView v) {
		return v.stateFields;
	}

	public static PreviewHolder getPreviewHolder(ActionView v) {
		return v.previewHolder;
	}

	public static void setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
	}

	public static void setUri(ActionView v, Uri uri) {
		v.uri = uri;
	}

	public static View getPlaceholder(ActionView v) {
		return v.placeholder;
	}

	public static View getPreviewContainer(ActionView v) {
		return v.previewContainer;
	}
}
