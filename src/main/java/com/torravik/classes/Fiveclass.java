/*
 * Builds a screen of the rows from the shared "furniture" JSON whose column 5 text equals "5",
 * shown either as a grid or as a list. onCreateView inflates the layout and parses the JSON string
 * kept in Sharedpreference into listmylist. It then shows the view picked by the stored grid/list
 * flag. The two toggle icons swap views and write that flag back, so the choice persists in
 * Sharedpreference. Tapping an item from either view stores its column 7 value and position, then
 * swaps in Description.
 */
package com.torravik.classes;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenlalin.xp.R;
import com.renritec.LazyAdapter;
import com.renritec.LazyAdapterforlist;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sessionmanager.Sharedpreference;

public class Fiveclass extends Fragment {
	View v;
	ImageView listbutton, gridbutton;
	GridView grid;
	LinearLayout buy, image;
	ListView listview1;
	Button addtowishlist;
	LazyAdapter lazy;
	LazyAdapterforlist lazyforlist;
	Sharedpreference ses;
	/**
	 * Kept rows, each a map from column index as text ("0", "1", ...) to that column's string;
	 * list positions match adapter positions, which the item handlers rely on.
	 */
	private ArrayList<HashMap<String, String>> listmylist = new ArrayList<HashMap<String, String>>();
	private JSONArray ray1, ray2;
	private HashMap<String, String> map1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.tempforgridandlistview, container, false);
		listview1 = (ListView) v.findViewById(R.id.listView1);
		gridbutton = (ImageView) v.findViewById(R.id.gridbutton);
		listbutton = (ImageView) v.findViewById(R.id.listbutton);
		grid = (GridView) v.findViewById(R.id.grid);

		ses = new Sharedpreference(getActivity());
		// Written as soon as the view is built; an item tap later overwrites it with 500.
		ses.setwhichclassatpresent(50);
		try {
			// Expects an object whose "furniture" member is an array of arrays; any exception
			// stops the parse, and rows added before it stay in listmylist.
			ray1 = new JSONObject(ses.getjsonstring())
					.getJSONArray("furniture");
			for (int i = 0; i < ray1.length(); i++) {
				ray2 = ray1.getJSONArray(i);
				map1 = new HashMap<String, String>();
				for (int j = 0; j < ray2.length(); j++) {
					// Keys are indices converted to strings, so the row ["a","b"] becomes
					// {"0":"a","1":"b"}.
					map1.put(String.valueOf(j), ray2.getString(j));
				}
				// Case-insensitive compare; only rows whose column 5 reads "5" are kept.
				if (map1.get("5").equalsIgnoreCase("5")) {
					listmylist.add(map1);
				}
			}
		} catch (Exception f) {
		}
		// Flag 0 selects the grid and any other value the list. The set-up sits inside a loop over
		// the rows, so with no rows nothing is attached and the icons and visibility keep their
		// layout values.
		if (ses.getgridorlist() == 0) {
			for (int i = 0; i < listmylist.size(); i++) {
				lazy = new LazyAdapter(getActivity(), listmylist);
				grid.setAdapter(lazy);
				gridbutton.setImageResource(R.drawable.gridcolor);
				listbutton.setImageResource(R.drawable.list);
				ses.setgridorlist(0);
				grid.setVisibility(View.VISIBLE);
				listview1.setVisibility(View.GONE);
			}
		} else {
			for (int i = 0; i < listmylist.size(); i++) {
				lazyforlist = new LazyAdapterforlist(getActivity(), listmylist);
				listview1.setAdapter(lazyforlist);
				// Writes 1 back whatever non-zero value was read, because the grid icon handler
				// tests for exactly 1.
				ses.setgridorlist(1);
				gridbutton.setImageResource(R.drawable.grid);
				listbutton.setImageResource(R.drawable.listcolor);
				grid.setVisibility(View.GONE);
				listview1.setVisibility(View.VISIBLE);
			}
		}

		gridbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Runs only while the list is showing; tapping the grid icon in grid mode changes
				// nothing.
				if (ses.getgridorlist() == 1) {
					for (int i = 0; i < listmylist.size(); i++) {
						lazy = new LazyAdapter(getActivity(), listmylist);
						grid.setAdapter(lazy);
					}
					ses.setgridorlist(0);
					gridbutton.setImageResource(R.drawable.gridcolor);
					listbutton.setImageResource(R.drawable.list);
					grid.setVisibility(View.VISIBLE);
					listview1.setVisibility(View.GONE);
					ses.setgridorlist(0);
				}
			}
		});
		listbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Runs only while the grid is showing (flag 0).
				if (ses.getgridorlist() == 0) {
					for (int i = 0; i < listmylist.size(); i++) {
						lazyforlist = new LazyAdapterforlist(getActivity(),
								listmylist);
						listview1.setAdapter(lazyforlist);

					}
					ses.setgridorlist(1);
					gridbutton.setImageResource(R.drawable.grid);
					listbutton.setImageResource(R.drawable.listcolor);
					grid.setVisibility(View.GONE);
					listview1.setVisibility(View.VISIBLE);
				}
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				ses.setwhichclassatpresent(500);
				// arg2 indexes listmylist directly because both adapters were built over that same
				// list.
				ses.setid(listmylist.get(arg2).get("7"));
				ses.setarg(arg2);
				Fragment fragment = new Description();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.setCustomAnimations((R.animator.enteranim), R.animator.exitanim);
				// replace removes this fragment from frame_container, and this transaction adds no
				// back-stack entry.
				ft.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName()).commit();
			}
		});
		// Same hand-off as the grid tap, so both views leave identical values in Sharedpreference.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				ses.setwhichclassatpresent(500);
				ses.setid(listmylist.get(arg2).get("7"));
				ses.setarg(arg2);
				Fragment fragment = new Description();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.setCustomAnimations((R.animator.enteranim), R.animator.exitanim);
				ft.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName()).commit();
			}
		});

		return v;
	}
}
