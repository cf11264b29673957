/*
 * Builds cart rows from a list of string maps and keeps each row's quantity in a string read and
 * written through Sharedpreference. getView finds the row's entry by matching key "7" against the
 * id before "-" in each element, then shows the quantity and its line total and wires the plus,
 * minus and delete buttons. Each button rebuilds the whole stored string with the row's entry
 * changed or dropped and passes it to setaddtocartid. It then replaces frame_container with a new
 * Cart fragment, so the list is rebuilt from the saved string.
 */
package com.renritec;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torravik.classes.Cart;
import com.fenlalin.xp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import sessionmanager.Sharedpreference;

public class Lazyforcart extends BaseAdapter {
	
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	HashMap<String, String> product;
	Sharedpreference ses;
	ArrayList<HashMap<String, String>> mylistsearch;
	int fivevalue=1;
	/**
	 * Adds the row's unit price each time getView binds a row.
	 */
	int totalamount;

	
	public Lazyforcart(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each call attaches fresh listeners, which replace a recycled view's old ones, and position
	 * is captured for the clicks.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.cartforthaithingal, null);
		TextView one = (TextView) vi.findViewById(R.id.textView1);
		TextView two = (TextView) vi.findViewById(R.id.textView2);
		TextView three = (TextView) vi.findViewById(R.id.textView3);
		
		final EditText edittextcount=(EditText)vi.findViewById(R.id.editText1);
		final TextView singletotal = (TextView) vi.findViewById(R.id.singletotal);
		

		final ImageView plus = (ImageView) vi.findViewById(R.id.plus);
		ImageView minus = (ImageView) vi.findViewById(R.id.minus);
		ImageView im = (ImageView) vi.findViewById(R.id.im);
		ImageView delete = (ImageView) vi.findViewById(R.id.delete);

		ses = new Sharedpreference(activity);

		product = data.get(position);
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSerif.ttf");
		one.setTypeface(typeface);
		two.setTypeface(typeface);
		three.setTypeface(typeface);

		// cart entries are stored as "id-count", separated by commas; "7" holds the item id


		int count=0;
		// Each element is split on "-", so an element without one makes pair[1] throw when its id
		// matches.
		List<String> list = Arrays.asList(ses.getaddtocartid().split(","));
		for (int i = 0; i < list.size(); i++) {
			String result = list.get(i);
			String[] pair = result.split("-");

			// The comparison ignores case; with "3-2,5-1" and key "7" of "5", the count becomes 1.
			if (pair[0].equalsIgnoreCase(product.get("7"))) {

				edittextcount.setText(pair[1]);
				count=Integer.parseInt(pair[1]);

			}
		}
		
		one.setText(product.get("1"));
		int bill=0;
		bill=(Integer.parseInt(product.get("2"))-Integer.parseInt(product.get("6")));
		two.setText("Rs "+bill);
		three.setText("Rs "+product.get("2"));
		three.setPaintFlags(three.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
		totalamount=totalamount+bill;
		
	
		// The line total is unit price times quantity, so "Rs 450" with a count of 2 gives "=Rs
		// 900".
		singletotal.setText("="+"Rs "+(bill*count));
	
		String imageUrl = "http://shop.example/client/furniture/"+product.get("4");
		  imageLoader.DisplayImage(imageUrl, im);
		  

		plus.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Reread from data at click time because product is a field overwritten by
				// whichever row was bound last.
				product = data.get(position);
				String result = "";

				ArrayList<String> pairs = new ArrayList<String>();
				List<String> list = Arrays.asList(ses.getaddtocartid().split(
						","));
				for (int i = 0; i < list.size(); i++) {
					 result = list.get(i);
					String[] pair = result.split("-");

					// Only the matching element is incremented; the others are copied unchanged in
					// their order, so "3-2,5-1" becomes "3-2,5-2" for id "5".
					if (pair[0].equalsIgnoreCase(product.get("7"))) {

						pairs.add(pair[0] + "-"
								+ (Integer.parseInt(pair[1]) + 1));

					} else {
						pairs.add(list.get(i));

					}
				}

				
				// ArrayList.toString gives "[3-2, 5-2]"; stripping the brackets and spaces
				// restores the "3-2,5-2" stored form.
				ses.setaddtocartid(pairs.toString().replace("[","").replace("]", "").replace(" ", "").trim());
				// Replacing the container with a new Cart rebuilds the rows from the saved string,
				// so the screen shows the new count.
				Fragment fragment = new Cart();
				FragmentManager fragmentManager = activity.getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.frame_container, fragment).commit();

			}
		});

		minus.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				product = data.get(position);
				String result = "";
				ArrayList<String> pairs = new ArrayList<String>();
				List<String> list = Arrays.asList(ses.getaddtocartid().split(","));
				for (int i = 0; i < list.size(); i++) {
					 result = list.get(i);
					String[] pair = result.split("-");
					if (pair[0].equalsIgnoreCase(product.get("7"))) {

						// A quantity of 1 is kept and a toast is shown instead of going to 0, so
						// minus never removes an entry.
						if ((Integer.parseInt(pair[1])-1)<1 ) {
							pairs.add(list.get(i));
							Toast.makeText(activity, "Count not less than one",Toast.LENGTH_LONG).show();
						} else {
							pairs.add(pair[0] + "-"+ (Integer.parseInt(pair[1]) -1));
						}
					} else {
						pairs.add(list.get(i));

					}
				}
				ses.setaddtocartid(pairs.toString().replace("[","").replace("]", "").replace(" ", "").trim());
				Fragment fragment = new Cart();
				FragmentManager fragmentManager = activity.getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.frame_container, fragment).commit();
			}
		});
		
		delete.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				product = data.get(position);
				 String result = "";
				 ArrayList<String> pairs = new ArrayList<String>();
				 List<String> list = Arrays.asList(ses.getaddtocartid().split(","));
				 for (int i = 0; i < list.size(); i++) {
					 result = list.get(i);
					 String[] pair = result.split("-");
					 // Keeps every element whose id differs and drops all that match; deleting "5"
					 // from "3-2,5-1" leaves "3-2", and deleting the only entry leaves an empty
					 // string.
					 if (!pair[0].equalsIgnoreCase(product.get("7"))) {
						 pairs.add(list.get(i));
					
					 } 
					
				 }
					
						ses.setaddtocartid(pairs.toString().replace("[", "").replace("]", "").replace(" ", "").trim());
						Fragment fragment = new Cart();
						FragmentManager fragmentManager = activity.getFragmentManager();
						fragmentManager.beginTransaction()
								.replace(R.id.frame_container, fragment).commit();
				
			}
		});
		
		
		
		
		return vi;


}
}
