/*
 * Builds a screen from the shared "furniture" JSON that keeps only rows whose column 5 text equals
 * "4" and shows them as a grid or a list. Parsing fills listmylist, and the grid/list flag in
 * Sharedpreference picks the starting view. The toggle icons switch views and update that flag, so
 * the choice persists in Sharedpreference. An item tap records 104, the row's column 7 value and
 * its position, then replaces the container with Description.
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

public class Fourclass extends Fragment {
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
	 * Each kept row maps its column index as text ("0", "1", ...) to that column's string; adapter
	 * positions equal list positions.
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
		// Set when the view is created; item taps replace it with 104.
		ses.setwhichclassatpresent(4);
		try {
			// Needs an object with a "furniture" array of arrays; on any exception parsing stops,
			// and rows already matched are kept.
			ray1 = new JSONObject(ses.getjsonstring())
					.getJSONArray("furniture");
			for (int i = 0; i < ray1.length(); i++) {
				ray2 = ray1.getJSONArray(i);
				map1 = new HashMap<String, String>();
				for (int j = 0; j < ray2.length(); j++) {
					// Column j is stored under String.valueOf(j); for the row ["x","y","z"], key
					// "2" holds "z".
					map1.put(String.valueOf(j), ray2.getString(j));
				}
				// Only rows whose column 5 equals "4", ignoring case, are kept.
				if (map1.get("5").equalsIgnoreCase("4")) {
					listmylist.add(map1);
				}
			}
		} catch (Exception f) {
		}
		// 0 means grid; any other stored value means list. Because the set-up runs once per row,
		// an empty listmylist leaves both views without adapters and with their layout visibility.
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
				// Stores 1 even if another non-zero value was read, so the grid icon's check for 1
				// still matches.
				ses.setgridorlist(1);
				gridbutton.setImageResource(R.drawable.grid);
				listbutton.setImageResource(R.drawable.listcolor);
				grid.setVisibility(View.GONE);
				listview1.setVisibility(View.VISIBLE);
			}
		}

		gridbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Acts only in list mode; pressing the grid icon while the grid shows does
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
				// Acts only in grid mode, when the flag is 0.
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
				ses.setwhichclassatpresent(104);
				// arg2 is the tapped position and indexes listmylist, since each adapter wraps
				// that list.
				ses.setid(listmylist.get(arg2).get("7"));
				ses.setarg(arg2);
				Fragment fragment = new Description();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.setCustomAnimations((R.animator.enteranim), R.animator.exitanim);
				// replace swaps this fragment out of frame_container without adding a back-stack
				// entry.
				ft.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName()).commit();
			}
		});
		// Mirrors the grid handler so both views produce the same stored values.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ses.setwhichclassatpresent(104);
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
