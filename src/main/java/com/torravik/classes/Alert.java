/*
 * Shows the delivery details that Checkout saved in the session as a read-only summary. On
 * creation it records screen code 7 in the session, then fills each label from the stored profile,
 * joining first and last name with a space. One button only shows an "Under Construction" toast.
 * The other swaps a new Checkout fragment into the frame container so the details can be edited
 * again.
 */
package com.torravik.classes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlalin.xp.R;

import sessionmanager.Sharedpreference;

public class Alert extends Fragment {
TextView tfirstname,tlastname,taddress,tcity,tcountry,tmobileno,temail,tpassword;
TextView efirstname,elastname,eaddress,ecity,ecountry,emobileno,eemail,epassword;
TextView firstname,lastname,address,city,country,pincode,mobileno,email;
String emailPattern;
Button buttonpro,buttoned;

Sharedpreference ses;
	
View v;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v=inflater.inflate(R.layout.alert, container,false);
		
		ses=new Sharedpreference(getActivity());
		// Cart and Checkout store their own codes (5 and 6). Description reads this value to
		// choose a category, and 7 matches none of its cases, so it falls back to category "1".
		ses.setwhichclassatpresent(7);
		
		buttonpro=(Button)v.findViewById(R.id.button2);
		buttoned=(Button)v.findViewById(R.id.button1);
		
		firstname=(TextView)v.findViewById(R.id.textView9);
		pincode=(TextView)v.findViewById(R.id.textView8);
		address=(TextView)v.findViewById(R.id.textView10);
		city=(TextView)v.findViewById(R.id.textView11);
		country=(TextView)v.findViewById(R.id.textView12);
		mobileno=(TextView)v.findViewById(R.id.textView13);
		email=(TextView)v.findViewById(R.id.textView14);
		
		
		// The space is always inserted, so an empty first name shows as " Smith".
		firstname.setText(ses.getsharedfirstname()+" "+ses.getsharedlastname());
		address.setText(ses.getsharedaddress());
		city.setText(ses.getsharedcity());
		country.setText(ses.getsharedcountry());
		mobileno.setText(ses.getsharedmobileno());
		email.setText(ses.getsharedemail());
		pincode.setText(ses.getsharedpincode());
		
		
		buttonpro.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Toast.makeText(getActivity(), "Under Construction", Toast.LENGTH_LONG).show();
			}
		});
		
		buttoned.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Fragment fragment = new Checkout();
				FragmentManager fragmentManager=getFragmentManager();
				fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
				
			}
		});
		
		return v;
		
	}

}
