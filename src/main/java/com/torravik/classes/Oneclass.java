/*
 * Builds a fragment that reads the JSON string held by Sharedpreference, keeps the "furniture"
 * rows whose column 5 is "1", and shows them in a GridView through LazyAdapter or in a ListView
 * through LazyAdapterforlist. The stored grid-or-list flag (0 grid, 1 list) picks the first view,
 * and the two toggle images switch between the views, writing the flag back to the session. A tap
 * on either view stores the row's column 7, its position and screen code 101, then replaces
 * frame_container with an animated Description fragment.
 */
package com.torravik.classes;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class Oneclass extends Fragment{

	/**
	 * Rows kept after filtering, each a map from a cell index as text ("0", "1", ...) to that
	 * cell's string; both adapters are built from this list, so tap positions index into it.
	 */
	private ArrayList<HashMap<String, String>> listmylist = new ArrayList<HashMap<String, String>>();
	private JSONArray ray1,ray2;
	/**
	 * Scratch holders for the parse loop; map1 is replaced by a new map for each row, so every
	 * list entry is a separate map.
	 */
	private HashMap<String, String> map1;
	Sharedpreference ses;
	View v;
	Button addtowishlist;
    LinearLayout image,buy;
    LazyAdapter lazy;
    LazyAdapterforlist lazyforlist;
    ListView listview1;
    ImageView gridbutton;
    ImageView listbutton;
    GridView grid;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	v= inflater.inflate(R.layout.tempforgridandlistview, container,false);
	listview1=(ListView) v.findViewById(R.id.listView1);
	gridbutton=(ImageView)v.findViewById(R.id.gridbutton);
	listbutton=(ImageView) v.findViewById(R.id.listbutton);
	gridbutton.setImageResource(R.drawable.gridcolor);
	listbutton.setImageResource(R.drawable.list);
	grid=(GridView)v.findViewById(R.id.grid);
	ses=new Sharedpreference(getActivity());
	// Records screen code 1 as the current screen in the session.
	ses.setwhichclassatpresent(1);
	try
	{
		
	// A bad string, a missing "furniture" key, a non-array row or a row shorter than six cells
	// (get("5") returns null, so equalsIgnoreCase throws) ends parsing in the silent catch, and
	// rows added before that stay.
	JSONObject js=new JSONObject(ses.getjsonstring());
	
	System.out.println("ses.getjso"+ses.getjsonstring());
	ray1=js.getJSONArray("furniture");
	for(int i1=0;i1<ray1.length();i1++)
	{
		ray2=ray1.getJSONArray(i1);
		map1=new HashMap<String, String>();
		for(int i2=0;i2<ray2.length();i2++)
		{
		// Example: a row ["a","b","c","d","e","1","g","42"] yields "5"->"1" and "7"->"42", so it
		// passes the filter below and a tap stores "42".
		map1.put(String.valueOf(i2), ray2.getString(i2));
		}
		// The case-insensitive match on column 5 picks this screen's rows, and only "1" matches
		// here.
		if(map1.get("5").equalsIgnoreCase("1"))
		{
		listmylist.add(map1);
		}
	}
	}
	catch(Exception e)
	{
		
	}
	
	
	// The setup sits inside a per-row loop, so it repeats once per row with the same result; with
	// zero rows no adapter is set and the visibility stays as the layout has it.
	if(ses.getgridorlist()==0)
	{
		for(int i=0;i<listmylist.size();i++)
		{
		    lazy= new LazyAdapter(getActivity(), listmylist);
		    grid.setAdapter(lazy);
		    gridbutton.setImageResource(R.drawable.gridcolor);
		    listbutton.setImageResource(R.drawable.list);
		    ses.setgridorlist(0);
			grid.setVisibility(View.VISIBLE);
			listview1.setVisibility(View.GONE);
		}
	}
	else
	{
		for(int i=0;i<listmylist.size();i++)
		{
		
		 lazyforlist= new LazyAdapterforlist(getActivity(), listmylist);
		    listview1.setAdapter(lazyforlist);
		    ses.setgridorlist(1);
		    gridbutton.setImageResource(R.drawable.grid);
		    listbutton.setImageResource(R.drawable.listcolor);
			grid.setVisibility(View.GONE);
			listview1.setVisibility(View.VISIBLE);
		}
	}
    
    // Acts only when the flag says list, so tapping grid while the grid is already shown does
    // nothing.
    gridbutton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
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
    
    // Mirrors the grid toggle: it acts only from grid mode, then sets flag 1 and swaps the icons
    // and visibility.
    listbutton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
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
			
			// arg2 is the tapped position in listmylist, and column 7 of that row is stored as the
			// id; screen code 101 replaces this screen's code 1.
			ses.setid(listmylist.get(arg2).get("7"));
			ses.setarg(arg2);
			ses.setwhichclassatpresent(101);
			

			Fragment fragment=new Description();
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.animator.enteranim, R.animator.exitanim);
			// The class's simple name serves only as the fragment tag, because the transaction
			// adds no back stack entry.
			String backStateName =  fragment.getClass().getSimpleName();
			
			ft.replace(R.id.frame_container, fragment,backStateName).commit();
		}
	});
    // Same steps as the grid tap handler, so either view opens the same detail screen for a given
    // row.
    listview1.setOnItemClickListener(new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			

			ses.setid(listmylist.get(arg2).get("7"));
			ses.setarg(arg2);
			ses.setwhichclassatpresent(101);
			Fragment fragment=new Description();
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.animator.enteranim, R.animator.exitanim);
			String backStateName =  fragment.getClass().getSimpleName();
			ft.replace(R.id.frame_container, fragment,backStateName).commit();
			 
		}
	});
	return v;
	}
}
