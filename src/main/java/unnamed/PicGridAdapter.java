/*
 * Backs the evaluation picture grid from a list of EvalEntry objects: an entry of type 3 becomes
 * an add tile whose tap opens the picker, and other entries show a picture with upload progress
 * and an optional delete icon. The view field is read by AddPicClickListener, and getEntries
 * returns the list itself, so callers share its entries.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicGridAdapter extends BaseAdapter {
	final WeShopEvaluationView view;
	private ArrayList entries = new ArrayList();
	private LayoutInflater inflater;
	
	public PicGridAdapter(WeShopEvaluationView v, ArrayList arrayList) {
		view = v;
		entries = arrayList;
		inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}

	public final int getCount() {
		return entries.size();
	}
	
	public final EvalEntry getEntry(int position) {
		return (EvalEntry)entries.get(position);
	}
	
	public final ArrayList getEntries() {
		return entries;
	}

	public final Object getItem(int position) {
		return getEntry(position);
	}

	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(int pos, View convertView, ViewGroup parent) {
		EvalEntry entry = (EvalEntry)entries.get(pos);
		// A null entry returns convertView unchanged, which can be null.
		if (entry != null) {
			if (entry.type == 3) {
				// The add tile is inflated anew on each call and carries no holder tag.
				convertView = inflater.inflate(R.layout.item_evaluation_img_add, null);
				ImageView icon = (ImageView)convertView.findViewById(R.id.evalImageIcon);
				icon.setImageResource(R.drawable.icon_addpic);
				icon.setOnClickListener(new AddPicClickListener(this));
			} else {
				EntryViewHolder holder;
				// Only views tagged with an EntryViewHolder are reused; add tiles have no such
				// tag, so a picture row is inflated in their place.
				if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof EntryViewHolder) {
					holder = (EntryViewHolder) convertView.getTag();
				} else {
					holder = new EntryViewHolder(this);
					convertView = inflater.inflate(R.layout.item_evaluation_img, null);
					holder.photo = (ImageView)convertView.findViewById(R.id.evalImage);
					holder.percentText = (TextView)convertView.findViewById(R.id.evalImagePercent);
					holder.bar = convertView.findViewById(R.id.evalImageBar);
					holder.deleteIcon = (ImageView)convertView.findViewById(R.id.evalImageDel);
					convertView.setTag(holder);
				}
				if (entry.type == 1) {
					// Only type 1 entries load imagePath; appending "" turns the path into a
					// String.
					WeShopEvaluationView.getActivity(view).imageLoader.loadImage(WeShopEvaluationView.getActivity(view), entry.imagePath+"", holder.photo, null, 0, 0, null, 5);
				}
				
				if (entry.progress != 100) {
					holder.percentText.setVisibility(View.VISIBLE);
					holder.bar.setVisibility(View.VISIBLE);
					holder.percentText.setText(entry.progress+"%");
					try {
					// The bar covers the part not yet uploaded: a 200 px photo at 40% gives a 120
					// px bar. Exceptions here, such as missing layout params, are printed and the
					// row is still returned.
					holder.bar.getLayoutParams().height = holder.photo.getLayoutParams().height * (100 - entry.progress) / 100;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					holder.percentText.setVisibility(View.GONE);
					holder.bar.setVisibility(View.GONE);
				}
				
				if (entry.removable != 0) {
					holder.deleteIcon.setVisibility(View.VISIBLE);
					// A new listener is set on each bind, so a recycled icon is tied to the row's
					// current position.
					holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, pos));
				} else {
					holder.deleteIcon.setVisibility(View.GONE);
				}
				
			}
		}
		
		return convertView;
	}

}
