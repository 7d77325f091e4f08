/*
 * Turns a list of comment items into list_comment_item rows and reuses each row's ItemViewHolder4
 * through the view tag. Each bind sets the visibility of every optional part, because a recycled
 * row still shows what the previous comment set. Like, reply and avatar listeners are made anew on
 * each bind. The list is held by reference, so changes the page makes show after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.component.LayoutImageView;
import cn.zhui.client2951893.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopItemAdapter extends BaseAdapter{
	final WeShopDetailPageView owner;
	ArrayList arrayList;
	private int imageSize;
    private LayoutInflater mInflater;
	public WeShopItemAdapter(WeShopDetailPageView list,ArrayList arrayList) {
		super();
		this.owner=list;
		this.arrayList = arrayList;
		mInflater = LayoutInflater.from(WeShopDetailPageView.getBaseActivity(owner));
        // Avatars are requested at 40 dp converted to pixels, the same for width and height.
        imageSize=DensityUtils.dipToPx(WeShopDetailPageView.getBaseActivity(owner), 40.0F);
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when a comment is inserted at the front.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Items must be CommentItem or the cast throws ClassCastException; a null item returns
		// convertView unbound, as it was given.
		CommentItem item = (CommentItem) arrayList.get(position);
        if (item != null) {
        	ItemViewHolder4 holder=null;
        	// A new row is inflated without a parent and its views are looked up once; a recycled
        	// row gets its holder back from the tag.
        	if (convertView == null) {
        		convertView = mInflater.inflate(R.layout.list_comment_item, null);
        		holder = new ItemViewHolder4(this);
        		holder.photo = (ImageView)convertView.findViewById(R.id.avatar);
        		holder.nameText = (TextView)convertView.findViewById(R.id.user_name);
        		holder.badge = (ImageView)convertView.findViewById(R.id.isshop);
        		holder.contentText = (TextView)convertView.findViewById(R.id.content);
        		holder.timeText = (TextView)convertView.findViewById(R.id.time);
        		holder.replyIcon = (ImageView)convertView.findViewById(R.id.reply_icon);
        		holder.countText = (TextView)convertView.findViewById(R.id.like_count);
        		holder.picture = (LayoutImageView)convertView.findViewById(R.id.comment_picture);
        		convertView.setTag(holder);
        	}else {
        		holder = (ItemViewHolder4) convertView.getTag();
            }
        	
        	// A null or empty image list hides the picture view.
        	if (item.images==null||item.images.size()<=0){
	        	holder.picture.setVisibility(View.GONE);
	        }else {
	        	
	        	holder.picture.setVisibility(View.VISIBLE);
	        	holder.picture.setImageResource(WeShopDetailPageView.getBaseActivity(owner), item.images);
	        }
        	
        	// avatarUrl, nickname, content and date are each compared with equals, so they must be
        	// non-null; an empty value hides its view.
        	if (!item.avatarUrl.equals("")) {
        		holder.photo.setVisibility(View.VISIBLE);
        		// The same pixel size goes into both the image URL and the loader call.
        		WeShopDetailPageView.getBaseActivity(owner).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(owner), ApiClient.getImageUrl(WeShopDetailPageView.getBaseActivity(owner),item.avatarUrl,imageSize,imageSize), holder.photo, WeShopDetailPageView.getBaseActivity(owner).defaultImage,imageSize,imageSize,null,0);
        	}
        	else {
        			
        		holder.photo.setVisibility(View.GONE);
        	}
        	
        	if (!item.nickname.equals("")) {
        		holder.nameText.setVisibility(View.VISIBLE);
        			
	        		holder.nameText.setText(item.nickname);
        		
	        }
	        else
	        	holder.nameText.setVisibility(View.GONE);
	        
	        // Level 0 hides the badge, level 1 shows shop_icon, and any other value shows
	        // member_default_icon.
	        if (item.level!=0) {
	        	holder.badge.setVisibility(View.VISIBLE);
	        	if (item.level==1)
	        		holder.badge.setImageResource(R.drawable.shop_icon);
	        	else
	        		holder.badge.setImageResource(R.drawable.member_default_icon);
	        }
        	else 
        		holder.badge.setVisibility(View.GONE);
	        
        	if (!item.content.equals("")) {
        		holder.contentText.setVisibility(View.VISIBLE);		
        		holder.contentText.setText(item.content);
        	}
	        else
	        	holder.contentText.setVisibility(View.GONE);

        	if (!item.date.equals("")) {
        		holder.timeText.setVisibility(View.VISIBLE);		
        		holder.timeText.setText(item.date);
        	}
	        else
	        	holder.timeText.setVisibility(View.GONE);
        	
	        
	        // likeVisible sets only the like count's visibility; its text is not set here.
	        if (item.likeVisible)
	        	holder.countText.setVisibility(View.VISIBLE);
	        else
	        	holder.countText.setVisibility(View.GONE);
	        
	        // The new listeners carry this item and position, so a recycled row never acts on the
	        // comment it showed before.
	        holder.countText.setOnClickListener(new CommentLikeClickListener(this,item,position));
	        holder.replyIcon.setOnClickListener(new ReplyClickListener2(this,item,position));
	        holder.photo.setOnClickListener(new UserProfileClickListener(this,item));
	        
	        
        }
        return convertView;
	}
}
