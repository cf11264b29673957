/*
 * Builds the same product grid/list screen as the "3" variant, but keeps the "furniture" rows
 * whose column 5 is "2". Rows come from the session's JSON text as maps keyed by column index. The
 * session's grid-or-list flag picks the first layout, and the two image buttons flip it. A row tap
 * stores that row's column 7 and its position, records 102, and replaces the container with a
 * Description fragment.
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

public class Twoclass extends Fragment {
	Sharedpreference ses;
	/**
	 * Filtered rows shared by both adapters and both click handlers, so a tapped position always
	 * indexes the row it shows.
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
		// Marks this screen with 2 in the session; row taps change it to 102.
		ses.setwhichclassatpresent(2);
		try {

			// Any failure here, such as bad JSON or a missing "furniture" key, is swallowed by the
			// empty catch. Rows added before the failure stay in listmylist.
			JSONObject js = new JSONObject(ses.getjsonstring());
			System.out.println("ses.getjso" + ses.getjsonstring());
			ray1 = js.getJSONArray("furniture");

			System.out.println("ray11111111122222222222222" + ray1);

			for (int i = 0; i < ray1.length(); i++) {
				ray2 = ray1.getJSONArray(i);
				map1 = new HashMap<String, String>();
				for (int j = 0; j < ray2.length(); j++) {
					// Column j is stored under key String.valueOf(j); for example column 7 goes
					// under "7", the key the click handlers read.
					map1.put(String.valueOf(j), ray2.getString(j));

				}

				// Rows shorter than six columns make this get return null, and the exception stops
				// parsing for all later rows. Column 5 equal to "2" keeps the row; "3" would not.
				if (map1.get("5").equalsIgnoreCase("2")) {
					listmylist.add(map1);

				}

			}
			System.out.println("listmylisttttttttttttttttttttttttt"+listmylist);

		} catch (Exception e) {

		}

		// Flag 0 opens as a grid, anything else as a list. With zero kept rows the loop body never
		// runs, so no adapter is attached and the icons set above stay.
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
				
				// Switches only from list mode (1); in grid mode the tap does nothing.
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
				// Switches only from grid mode (0) and stores 1 for the next visit.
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
				}

			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Position arg2 indexes listmylist; column 7 of that row and the position go to
				// the session before the fragment switch.
				ses.setid(listmylist.get(arg2).get("7"));
				
				ses.setarg(arg2);
				ses.setwhichclassatpresent(102);

				Fragment fragment = new Description();

				// Replacing the fragment

				FragmentTransaction ft = getFragmentManager()
						.beginTransaction();

				// Set the custom transition animations
				ft.setCustomAnimations(R.animator.enteranim,
						R.animator.exitanim);
				// The new fragment replaces the current content of frame_container under its
				// simple class name, with the enter/exit animators set just before.
				ft.replace(R.id.frame_container, fragment,
						fragment.getClass().getSimpleName()).commit();

			}

		});

		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// The list-mode tap does exactly what the grid-mode tap does.
				ses.setid(listmylist.get(arg2).get("7"));
				
				ses.setarg(arg2);
				ses.setwhichclassatpresent(102);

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
