/*
 * Binds a list of string maps to list rows inflated from templistsingle and animates each row in.
 * getView reads the title, prices and image suffix from keys "1", "2", "6" and "4" and hands the
 * image URL to ImageLoader. It then plays an entry animation whose direction depends on whether
 * the row's position is beyond the last one bound. lastPosition is the only value carried between
 * getView calls.
 */
package com.renritec;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlalin.xp.R;

import java.util.ArrayList;
import java.util.HashMap;

import sessionmanager.Sharedpreference;

public class LazyAdapterforlist extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader;
    
 HashMap<String, String> product;
 LinearLayout touch;
 Fragment fragment;
 LinearLayout buy;
 Sharedpreference ses;
 /**
  * Last position bound by getView; starting at -1 makes the first row, at position 0, count as
  * moving downward.
  */
 private int lastPosition = -1;
    public LazyAdapterforlist(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        imageLoader=new ImageLoader(activity.getApplicationContext());       
    }

    public int getCount() {
    	return data.size();
    }

    public Object getItem(int position) {
    	// Returns the position itself, not the row's map.
    	return position;
    }

    public long getItemId(int position) {
       	return position;
    }
    
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.templistsingle, null);
         TextView one=(TextView)vi.findViewById(R.id.textView1);
         TextView three=(TextView)vi.findViewById(R.id.textView3);
         TextView price=(TextView)vi.findViewById(R.id.textView2);
         touch=(LinearLayout)vi.findViewById(R.id.touch);
         ImageView im=(ImageView)vi.findViewById(R.id.im);
         ses=new Sharedpreference(activity);
         
         product = data.get(position);
         Typeface typeface = Typeface.createFromAsset(activity.getAssets(),"fonts/DroidSerif.ttf");
		 one.setTypeface(typeface);
		 three.setTypeface(typeface);
		 price.setTypeface(typeface);
		 
		 
		int bill=0;
		 one.setText(product.get("1"));
		  // Key "2" minus key "6"; for "1200" and "200" the row shows "Rs 1000".
		  bill=(Integer.parseInt(product.get("2"))-Integer.parseInt(product.get("6")));
		price.setText("Rs "+bill);
		three.setText("Rs "+product.get("2"));
		// The key "2" figure, before subtracting key "6", is drawn struck through beside the
		// computed price.
		three.setPaintFlags(three.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
		String imageUrl = "http://shop.example/client/furniture/"+product.get("4");
		  imageLoader.DisplayImage(imageUrl, im);
		 // Binding position 5 after 4, as when scrolling down, picks up_from_bottom; binding 2
		 // after 5 picks down_from_top.
		 Animation animation = AnimationUtils.loadAnimation(activity, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
	        vi.startAnimation(animation);
	        // Updated after the animation is chosen, so the next call compares against this row.
	        lastPosition = position;
       return vi;
    }
}
