/*
 * Lists the activity's payment options, one inflated pay_option row per entry with a logo and a
 * name. Each row gets a PayOptionClickListener carrying its position, so a tap starts that
 * option's payment. It holds the same ArrayList object as activity.items, so the count and the
 * rows follow that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

import java.util.ArrayList;

public final class PayOptionAdapter extends BaseAdapter{
	
	final WeShopPayActivity activity;
	ArrayList items;
	Context context;
    private LayoutInflater inflater;
    
    public PayOptionAdapter(WeShopPayActivity activity,Context context){
       this.activity = activity;
       this.items = this.activity.items;
       this.context = context;
       this.inflater = (LayoutInflater)this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );     
    }
	
    @Override
    public final int getCount() {
        return items.size();
    }
    
    @Override
    public final Object getItem(
    		int position) {
        return items.get(position) ;
    }
    
    @Override
    public final long getItemId(
    		int position) {
        // The position doubles as the id.
        return position;
    }
    
    @Override
    public final View getView(
    		final int position, 
    		View convertView, 
    		ViewGroup parent) {
    	 // A new row is inflated on every call; convertView is not reused.
    	 convertView = inflater.inflate(R.layout.pay_option, null);
         ImageView logo = (ImageView)convertView.findViewById(R.id.logo);
         TextView name = (TextView)convertView.findViewById(R.id.name);
         // Types 3, 4 and 5 map to the fixed drawables paylogo_1, paylogo_2 and paylogo_5. Any
         // other type uses paylogo_ plus its number, so type 1 also gets paylogo_1 and type 2 gets
         // paylogo_2.
         if(((PayOption)items.get(position)).type==3){
        	 logo.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName())); 
         } else if(((PayOption)items.get(position)).type==4){
        	 logo.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName())); 
         } else if(((PayOption)items.get(position)).type==5){
        	 logo.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName())); 
         } else{
        	 logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayOption)items.get(position)).type, "drawable", activity.getPackageName())); 
         }
         name.setText(((PayOption)items.get(position)).name);
         convertView.setOnClickListener(new PayOptionClickListener(this,position));
         return convertView;
    }
}
