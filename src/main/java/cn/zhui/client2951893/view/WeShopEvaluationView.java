/*
 * Builds the form for evaluating an order and keeps the state that the outside listeners share.
 * init wires text edits to CharCountWatcher, the add tile to PicturePickClickListener, the
 * picker's results to PicturePickResultHandler and the submit button to SubmitClickListener. Those
 * listeners read and change this view only through its static accessors. init must run before any
 * of them fires, since the activity and the order parameters stay null until then. canSubmit
 * decides whether anything can be sent.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.CharCountWatcher;
import unnamed.DismissDialogListener;
import unnamed.EvalEntry;
import unnamed.EvaluationRefreshListener;
import unnamed.PicGridAdapter;
import unnamed.PicturePickClickListener;
import unnamed.PicturePickResultHandler;
import unnamed.SubmitClickListener;

/**
 * The evaluation of an order (action 244, whose parameters name the order and the item): a text
 * of up to 140 characters and pictures of the phone, each uploaded as soon as it is picked, then
 * sent with the text.
 */
public class WeShopEvaluationView extends RelativeLayout {
	/**
	 * Set only by init; null until then.
	 */
	private BaseActivity activity;
	private String orderParams;
	/**
	 * Bound to the looper of the thread that builds the view, so listeners can post work back to
	 * that thread.
	 */
	private final Handler handler = new Handler();
	private final EditText evalInput;
	private final TextView remainText;
	private final View addPicView;
	private final GridView picGrid;
	private final View inputLayout;
	/** The phone's picture folders; the picker shows the first. */
	private final ArrayList coverList = new ArrayList();
	/** The pictures picked (EvalEntry), the tile that adds more last. */
	private ArrayList selectedPics = new ArrayList();
	/**
	 * Null until a listener sets it through setPicAdapter; applyRefreshData checks for that.
	 */
	private PicGridAdapter picAdapter;
	/** The uploads that the server kept (PicGroup). */
	private final ArrayList uploadedPics = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_evaluation, this);
		evalInput = (EditText) findViewById(R.id.eval_input);
		remainText = (TextView) findViewById(R.id.eval_remain);
		addPicView = findViewById(R.id.eval_add_pic);
		picGrid = (GridView) findViewById(R.id.evalPhotoGrid);
		inputLayout = findViewById(R.id.eval_input_layout);
	}

	/**
	 * coverList is never cleared, and the listeners are added again on each call, so this should
	 * run once per view.
	 */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		orderParams = item.actionParam;
		// The array's order sets the order of coverList, so the camera folder comes first when it
		// holds pictures. A folder for which PicturePickView.pictures returns an empty list is
		// left out.
		for (String type : new String[] {Environment.DIRECTORY_DCIM + "/Camera", Environment.DIRECTORY_PICTURES}) {
			File folder = Environment.getExternalStoragePublicDirectory(type);
			if (PicturePickView.pictures(folder).size() > 0) {
				coverList.add(folder);
			}
		}
		// The count starts at the limit: "#" in the string is replaced by 140, so "# left" shows
		// "140 left".
		remainText.setText(activity.getString(R.string.eval_words_remains).replace("#", "140"));
		evalInput.addTextChangedListener(new CharCountWatcher(this));
		addPicView.setOnClickListener(new PicturePickClickListener(this));
		findViewById(R.id.eval_submit).setOnClickListener(new SubmitClickListener(this, item));
		// Registered with the activity so that the picker's result comes back to this view.
		activity.addActivityResultCallback(new PicturePickResultHandler(this));
		activity.addCallback(new EvaluationRefreshListener(this));
	}

	public static void showAlert(WeShopEvaluationView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener(v)).show();
	}

	/** Text was written, or a picture was uploaded. */
	public static boolean canSubmit(WeShopEvaluationView v) {
		// trim means blank text does not count: "   " with no uploads gives false, while one
		// upload gives true even with no text.
		return v.evalInput.getText().toString().trim().length() > 0 || v.uploadedPics.size() > 0;
	}

	/** The file of the picked picture with the id. */
	public static String getImagePath(WeShopEvaluationView v, int id) {
		// Linear search in which the first entry with a matching id wins; null when no entry
		// matches.
		for (Object entry : v.selectedPics) {
			if (((EvalEntry) entry).id == id) {
				return ((EvalEntry) entry).imagePath;
			}
		}
		return null;
	}

	/** What shows the pictures' uploads, which may have gone on while another screen showed. */
	public static ArrayList getRefreshData(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	/**
	 * Compares references: the adapter is told to redraw only when it still shows this very list.
	 * A list replaced since then through setSelectedPics is ignored, as is any call made before an
	 * adapter exists.
	 */
	public static void applyRefreshData(WeShopEvaluationView v, ArrayList pictures) {
		if (v.picAdapter != null && pictures == v.picAdapter.getEntries()) {
			v.picAdapter.notifyDataSetChanged();
		}
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static EditText getEvalInput(WeShopEvaluationView v) {
		return v.evalInput;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView v) {
		// Looked up from the view's context on each call.
		return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static TextView getRemainText(WeShopEvaluationView v) {
		return v.remainText;
	}

	public static String getOrderParams(WeShopEvaluationView v) {
		return v.orderParams;
	}

	public static ArrayList getCoverList(WeShopEvaluationView v) {
		return v.coverList;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	/**
	 * Only the reference changes; an adapter that was built on the old list keeps showing the old
	 * one.
	 */
	public static void setSelectedPics(WeShopEvaluationView v, ArrayList pictures) {
		v.selectedPics = pictures;
	}

	public static PicGridAdapter getPicAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView v, PicGridAdapter adapter) {
		v.picAdapter = adapter;
	}

	public static GridView getPicGrid(WeShopEvaluationView v) {
		return v.picGrid;
	}

	public static View getAddPicView(WeShopEvaluationView v) {
		return v.addPicView;
	}

	public static View getInputLayout(WeShopEvaluationView v) {
		return v.inputLayout;
	}

	public static ArrayList getUploadedPics(WeShopEvaluationView v) {
		return v.uploadedPics;
	}
}
