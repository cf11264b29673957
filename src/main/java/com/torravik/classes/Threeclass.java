/*
 * Builds a product screen from the JSON text held in the Sharedpreference session. onCreateView
 * parses the "furniture" array and keeps the rows whose column 5 is "3". It shows them either in a
 * grid through LazyAdapter or in a list through LazyAdapterforlist. The grid-or-list flag (0 grid,
 * 1 list) is read from the session and written back to it, so the first layout and both toggle
 * buttons follow the same value. Tapping a row in either view stores that row's column 7 and its
 * position in the session, then swaps in a Description fragment.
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

public class Threeclass extends Fragment {
	Sharedpreference ses;
	/**
	 * Kept rows, each a map from a column index as a string ("0", "1", ...) to that column's text.
	 * Both adapters and both item-click handlers index this same list, so adapter positions line
	 * up with it.
	 */
	private ArrayList<HashMap<String, String>> listmylist = new ArrayList<HashMap<String, String>>();

	private JSONArray ray1;

	private JSONArray ray2;
	private HashMap<String, String> map1;
	ImageView gridbutton;
	ImageView listbutton;
	View v;
	ListView listview1;
	GridView grid;
	LazyAdapter lazy;
	Button addtowishlist;
	LazyAdapterforlist lazyforlist;
	LinearLayout image, buy;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		v = inflater.inflate(R.layout.tempforgridandlistview, container, false);
		listview1 = (ListView) v.findViewById(R.id.listView1);

		gridbutton = (ImageView) v.findViewById(R.id.gridbutton);
		listbutton = (ImageView) v.findViewById(R.id.listbutton);
		gridbutton.setImageResource(R.drawable.gridcolor);
		listbutton.setImageResource(R.drawable.list);
		grid = (GridView) v.findViewById(R.id.grid);
		ses = new Sharedpreference(getActivity());
		// Records 3 in the session before parsing; either item-click handler later overwrites it
		// with 103.
		ses.setwhichclassatpresent(3);
		try {

			// A bad JSON string or a missing "furniture" key falls into the empty catch below.
			// listmylist then keeps whatever rows were added before the failure, possibly none.
			JSONObject js = new JSONObject(ses.getjsonstring());
			System.out.println("ses.getjso" + ses.getjsonstring());
			ray1 = js.getJSONArray("furniture");

			System.out.println("ray11111111122222222222222" + ray1);

			for (int i = 0; i < ray1.length(); i++) {
				ray2 = ray1.getJSONArray(i);
				map1 = new HashMap<String, String>();
				for (int j = 0; j < ray2.length(); j++) {
					// Keys are positions, so a row ["a","b","c","d","e","3","f","x"] maps "5" to
					// "3" and "7" to "x".
					map1.put(String.valueOf(j), ray2.getString(j));

				}

				// A row with fewer than six columns gives null here, and the resulting exception
				// ends parsing in the catch. A row whose column 5 holds "2" is skipped.
				if (map1.get("5").equalsIgnoreCase("3")) {
					listmylist.add(map1);

				}

			}

		} catch (Exception e) {

		}

		// Restores the last chosen mode: 0 attaches the grid adapter and hides the list, and any
		// other value attaches the list adapter and hides the grid. The setup runs once per row,
		// so an empty list attaches no adapter and keeps the icons set above and the layout's own
		// visibility.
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
				ses.setgridorlist(1);
				gridbutton.setImageResource(R.drawable.grid);
				listbutton.setImageResource(R.drawable.listcolor);
				grid.setVisibility(View.GONE);
				listview1.setVisibility(View.VISIBLE);

			}
		}

		gridbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				
				
          // Acts only when list mode (1) is current; a tap while the grid already shows changes
          // nothing.
          if(ses.getgridorlist()==1){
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
				
				// Acts only from grid mode (0), then stores 1 so the screen reopens as a list.
				if(ses.getgridorlist()==0){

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

			}}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// arg2 is the tapped position, valid in listmylist because the adapter was built
				// from that list. Column 7 of that row is stored before the switch to Description.
				ses.setid(listmylist.get(arg2).get("7"));
				
				ses.setarg(arg2);
				ses.setwhichclassatpresent(103);

				Fragment fragment = new Description();

				// Replacing the fragment

				FragmentTransaction ft = getFragmentManager()
						.beginTransaction();

				// Set the custom transition animations
				ft.setCustomAnimations(R.animator.enteranim,
						R.animator.exitanim);
				// Replaces whatever fills frame_container, tagged with the fragment's simple class
				// name; no back-stack entry is added here.
				ft.replace(R.id.frame_container, fragment,
						fragment.getClass().getSimpleName()).commit();

			}

		});

		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Same steps as the grid tap, so a row opens the same way in either mode.
				ses.setid(listmylist.get(arg2).get("7"));
				
				ses.setarg(arg2);
				ses.setwhichclassatpresent(103);

				Fragment fragment = new Description();

				// Replacing the fragment

				FragmentTransaction ft = getFragmentManager()
						.beginTransaction();
				// Set the custom transition animations
				ft.setCustomAnimations(R.animator.enteranim,
						R.animator.exitanim);
				ft.replace(R.id.frame_container, fragment,
						fragment.getClass().getSimpleName()).commit();

			}

		});

		return v;
	}

}
