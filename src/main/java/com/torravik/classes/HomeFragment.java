/*
 * Builds the home screen: a horizontal strip listing every row of the shared "furniture" JSON,
 * plus three panels that open Oneclass, Twoclass and Threeclass. Rows parsed from the string kept
 * in Sharedpreference fill listmylist, which backs one LazyAdapter. Tapping a strip item stores
 * the row's column 7 value and position, sets 12 through setwhichclassatpresent and replaces the
 * container with Description. Each panel tap replaces the same container with card slide
 * animations.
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
import android.widget.LinearLayout;

import com.fenlalin.xp.R;
import com.horizontallistview.HorizontalListView;
import com.renritec.LazyAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sessionmanager.Sharedpreference;

public class HomeFragment extends Fragment {
	View v;
	LinearLayout Layoutone, Layouttwo, Layoutthree;
	LazyAdapter lazy;
	HorizontalListView listview;
	Button addtowishlist;
	Sharedpreference ses;
	/**
	 * Every parsed row, keyed by column index as text ("0", "1", ...), in the same order the strip
	 * shows them.
	 */
	private ArrayList<HashMap<String, String>> listmylist = new ArrayList<HashMap<String, String>>();
	private JSONArray ray1, ray2;
	private HashMap<String, String> map1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.temphome, container, false);
		listview = (HorizontalListView) v.findViewById(R.id.listview);
		ses = new Sharedpreference(getActivity());
		Layoutone = (LinearLayout) v.findViewById(R.id.one);
		Layouttwo = (LinearLayout) v.findViewById(R.id.two);
		Layoutthree = (LinearLayout) v.findViewById(R.id.three);
		// Set to 0 whenever the home view is built; a strip tap changes it to 12.
		ses.setwhichclassatpresent(0);
		// Made visible in code whatever the layout declares.
		Layoutone.setVisibility(View.VISIBLE);
		Layouttwo.setVisibility(View.VISIBLE);
		Layoutthree.setVisibility(View.VISIBLE);
		try {
			// Reads the "furniture" array of arrays; an exception ends parsing and keeps rows read
			// so far.
			ray1 = new JSONObject(ses.getjsonstring())
					.getJSONArray("furniture");
			for (int i = 0; i < ray1.length(); i++) {
				ray2 = ray1.getJSONArray(i);
				map1 = new HashMap<String, String>();
				for (int j = 0; j < ray2.length(); j++) {
					map1.put(String.valueOf(j), ray2.getString(j));
				}
				// No filter here, unlike Fourclass and Fiveclass, which keep rows by their column
				// 5 value.
				listmylist.add(map1);
			}
		} catch (Exception f) {
		}
		// With no rows the loop body never runs, so the strip gets no adapter.
		for (int i = 0; i < listmylist.size(); i++) {
			lazy = new LazyAdapter(getActivity(), listmylist);
			listview.setAdapter(lazy);
		}
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// arg2 indexes listmylist directly because the adapter was built over that list.
				ses.setid(listmylist.get(arg2).get("7"));
				ses.setarg(arg2);
				ses.setwhichclassatpresent(12);
				Fragment fragment = new Description();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.setCustomAnimations((R.animator.enteranim), R.animator.exitanim);
				ft.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName()).commit();
			}
		});
		Layoutone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Fragment fragment = new Oneclass();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				// Four-argument form: enter and exit animations, then the pop-enter and pop-exit
				// pair.
				ft.setCustomAnimations(R.animator.cardrightin,
						R.animator.cardrightout, R.animator.cardleftin,
						R.animator.cardleftout);
				// replace removes this fragment from frame_container, and no back-stack entry is
				// added in this transaction.
				ft.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName()).commit();
			}
		});
		Layouttwo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Fragment fragment = new Twoclass();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.setCustomAnimations(R.animator.cardrightin,
						R.animator.cardrightout, R.animator.cardleftin,
						R.animator.cardleftout);
				// Same transaction pattern as the first panel, only the target fragment differs.
				ft.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName()).commit();
			}
		});
		Layoutthree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Fragment fragment = new Threeclass();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.setCustomAnimations(R.animator.cardrightin,
						R.animator.cardrightout, R.animator.cardleftin,
						R.animator.cardleftout);
				// Third panel opens Threeclass with the same animations and replace into
				// frame_container.
				ft.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName()).commit();
			}
		});
		return v;
	}
}
