/*
 * Binds a list of string maps to grid cells inflated from tempgridsingle, one map per cell. The
 * constructor captures the activity and data list and builds an inflater and an ImageLoader.
 * getView then fills each cell with the text under key "1", a struck-through figure from key "2",
 * a computed price, and an image loaded from a fixed base URL plus key "4".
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlalin.xp.R;

import java.util.ArrayList;
import java.util.HashMap;

import sessionmanager.Sharedpreference;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so it is shared by every instance and reassigned by each constructor.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader;
    TextView one,four,price;
 HashMap<String, String> product;
 LinearLayout touch;
 Fragment fragment;
 LinearLayout buy;
 ImageView im;
 Sharedpreference ses;
    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        imageLoader=new ImageLoader(activity.getApplicationContext());       
    }

    public int getCount() {
    	return data.size();
    }

    public Object getItem(int position) {
    	// Returns the position itself rather than the map at that position.
    	return position;
    }

    public long getItemId(int position) {
       	return position;
    }
    
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when no recycled view is passed in; a recycled cell is refilled below.
        if(convertView==null)
            vi = inflater.inflate(R.layout.tempgridsingle, null);
       
        one=(TextView)vi.findViewById(R.id.textView1);
        four=(TextView)vi.findViewById(R.id.textView4);
        price=(TextView)vi.findViewById(R.id.textView2);
         touch=(LinearLayout)vi.findViewById(R.id.touch);
         im=(ImageView)vi.findViewById(R.id.im);
        ses=new Sharedpreference(activity);
         
         product = data.get(position);
         Typeface typeface = Typeface.createFromAsset(activity.getAssets(),"fonts/DroidSerif.ttf");
		 one.setTypeface(typeface);
		 four.setTypeface(typeface);
		 price.setTypeface(typeface);
		int bill=0;
		 one.setText(product.get("1"));
		// The shown price is key "2" minus key "6", so "500" and "50" give "Rs 450"; a missing or
		// non-numeric value makes parseInt throw.
		bill=(Integer.parseInt(product.get("2"))-Integer.parseInt(product.get("6")));
		price.setText("Rs "+bill);
		four.setText("Rs "+product.get("2"));
		four.setPaintFlags(four.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
		String imageUrl = "http://shop.example/client/furniture/"+product.get("4");
		  imageLoader.DisplayImage(imageUrl, im);
       return vi;
    }
}
