/*
 * Shows every row of the "fruit" array from the session's JSON string, unfiltered, in a GridView
 * through LazyAdapter. Two image buttons switch to a ListView through LazyAdapterforlist and back,
 * and each switch records the current mode in the session flag (0 grid, 1 list). A tap on either
 * view stores the row's column 10, its position and screen code 111, then replaces frame_container
 * with a Description fragment that has no animation or tag.
 */
package com.torravik.classes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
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

public class Product extends Fragment {

	/**
	 * Parsed rows, each a map from a cell index as text to that cell's string, kept in JSON order
	 * so adapter positions match list indices.
	 */
	private ArrayList<HashMap<String, String>> listmylist = new ArrayList<HashMap<String, String>>();
	private JSONArray ray1,ray2;
	private HashMap<String, String> map1;
	Sharedpreference ses;
	View v;
	Button addtowishlist;
    LinearLayout image,buy;
    LazyAdapter lazy;
    LazyAdapterforlist lazyforlist;
    ListView listview1;
    ImageButton gridbutton;
    ImageButton listbutton;
    GridView grid;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	v= inflater.inflate(R.layout.tempforgridandlistview, container,false);
	listview1=(ListView) v.findViewById(R.id.listView1);
	gridbutton=(ImageButton)v.findViewById(R.id.gridbutton);
	listbutton=(ImageButton) v.findViewById(R.id.listbutton);
	gridbutton.setImageResource(R.drawable.gridcolor);
	listbutton.setImageResource(R.drawable.list);
	grid=(GridView)v.findViewById(R.id.grid);
	ses=new Sharedpreference(getActivity());
	// Screen code 11 marks this screen as current in the session.
	ses.setwhichclassatpresent(11);
	try
	{
		
	// A bad string, a missing "fruit" key or a non-array row stops the loop in the silent catch,
	// and rows added before that remain shown.
	JSONObject js=new JSONObject(ses.getjsonstring());
	
	ray1=js.getJSONArray("fruit");
	for(int i1=0;i1<ray1.length();i1++)
	{
		ray2=ray1.getJSONArray(i1);
		map1=new HashMap<String, String>();
		for(int i2=0;i2<ray2.length();i2++)
		{
		// Keys are cell indices as text, so cell 10 is stored under "10", the key the tap handlers
		// read.
		map1.put(String.valueOf(i2), ray2.getString(i2));
		}
		
		// Every row is kept with no filter, so the list holds all rows of the array in order.
		listmylist.add(map1);
		
	}
	}
	catch(Exception e)
	{
		
	}
	
	

	// The grid adapter is set whatever the stored mode is, and only when at least one row was
	// parsed. The stored mode is set to the grid too, as the toggles below act on it.
	for(int i=0;i<listmylist.size();i++)
	{
	    lazy= new LazyAdapter(getActivity(), listmylist);
	    grid.setAdapter(lazy);
	}
	ses.setgridorlist(0);
    
    gridbutton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Switches only when the flag says list, so repeated taps in grid mode do nothing.
			if(ses.getgridorlist()==1)
			{
				for(int i=0;i<listmylist.size();i++)
				{
				    lazy= new LazyAdapter(getActivity(), listmylist);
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
    
    listbutton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Switches to the list only from grid mode, and the list adapter is first set here,
			// since start-up sets only the grid adapter.
			if(ses.getgridorlist()==0)
			{
				for(int i=0;i<listmylist.size();i++)
				{
				    lazyforlist= new LazyAdapterforlist(getActivity(), listmylist);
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
    grid.setOnItemClickListener(new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			
			// Column 10 of the tapped row is stored as the id, with the position for Description.
			ses.setid(listmylist.get(arg2).get("10"));
			ses.setarg(arg2);
			ses.setwhichclassatpresent(111);

			Fragment fragment=new Description();
			// The replace uses no tag, no animation and no back stack entry.
			FragmentManager fragmentManager=getFragmentManager();
			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			
		}
	});
    listview1.setOnItemClickListener(new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			

			// Same session writes as the grid handler; a row with fewer than eleven cells stores a
			// null id, because HashMap.get returns null for a missing key.
			ses.setid(listmylist.get(arg2).get("10"));
			ses.setarg(arg2);
			ses.setwhichclassatpresent(111);
			Fragment fragment=new Description();
			FragmentManager fragmentManager=getFragmentManager();
			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			 
		}
	});
	return v;
	}
}
