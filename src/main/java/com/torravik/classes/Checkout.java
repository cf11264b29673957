/*
 * Lets the user edit and confirm delivery details before an order. On creation it records screen
 * code 6, then prefills each field from the profile stored in the session. The proceed button
 * copies the current field texts into string fields and calls checkemptyornot. That method
 * validates them in a fixed order and shows a dialog for the first rule that fails. When every
 * check passes, it writes all eight values back to the session and replaces the container with
 * Alert, which displays them.
 */
package com.torravik.classes;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlalin.xp.R;

import sessionmanager.Sharedpreference;

public class Checkout extends Fragment {
	
TextView tfirstname,tlastname,taddress,tcity,tcountry,tmobileno,temail,tpincode;
	
/**
 * These are declared as TextView but are assigned EditText views (a subclass), so getText returns
 * what the user typed.
 */
TextView efirstname,elastname,eaddress,ecity,ecountry,emobileno,eemail,epincode;
/**
 * Filled only by the proceed click handler. checkemptyornot reads them, so it must run after that
 * handler has set them.
 */
String firstname,lastname,address,city,country,pincode,mobileno,email;
	
String emailPattern;
Button proceedbutton;
	
	Sharedpreference ses;
		
	View v;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			v=inflater.inflate(R.layout.checkoutpage, container,false);
			
			ses=new Sharedpreference(getActivity());
			
			ses.setwhichclassatpresent(6);
		
			proceedbutton=(Button)v.findViewById(R.id.proceedbutton);
			
			tfirstname=(TextView)v.findViewById(R.id.textView1);
			tlastname=(TextView)v.findViewById(R.id.textView2);
			
			taddress=(TextView)v.findViewById(R.id.textView3);
			tcity=(TextView)v.findViewById(R.id.textView4);
			tcountry=(TextView)v.findViewById(R.id.textView5);
			tmobileno=(TextView)v.findViewById(R.id.textView6);
			temail=(TextView)v.findViewById(R.id.textView7);
			tpincode=(TextView)v.findViewById(R.id.textViewmiddle);
			
			
			efirstname=(EditText)v.findViewById(R.id.editText1);
			elastname=(EditText)v.findViewById(R.id.editText2);
			eaddress=(EditText)v.findViewById(R.id.editText3);
			ecity=(EditText)v.findViewById(R.id.editText4);
			ecountry=(EditText)v.findViewById(R.id.editText5);
			emobileno=(EditText)v.findViewById(R.id.editText6);
			eemail=(EditText)v.findViewById(R.id.editText7);
			epincode=(EditText)v.findViewById(R.id.editTextmiddle);
			
			emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

	
			efirstname.setText(ses.getsharedfirstname());
			elastname.setText(ses.getsharedlastname());
			
			eaddress.setText(ses.getsharedaddress());
			ecity.setText(ses.getsharedcity());
			ecountry.setText(ses.getsharedcountry());
			emobileno.setText(ses.getsharedmobileno());
			eemail.setText(ses.getsharedemail());
			epincode.setText(ses.getsharedpincode());
			
			
			
			

			proceedbutton.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View arg0) {
					firstname=efirstname.getText().toString();
					lastname=elastname.getText().toString();
					address=eaddress.getText().toString();
					city=ecity.getText().toString();
					country=ecountry.getText().toString();
					mobileno=emobileno.getText().toString();
					email=eemail.getText().toString();
					pincode=epincode.getText().toString();
					
					checkemptyornot();
				}
			});
			
			
			return v;
		}

		public void checkemptyornot() {
			
			// The non-short-circuit | evaluates every test. Pincode is not required. Only the
			// address has spaces stripped, so an address of "   " counts as empty while a city of
			// "   " does not.
			if(firstname.isEmpty()|lastname.isEmpty()|(address.replace(" ", "").isEmpty())|city.isEmpty()|country.isEmpty()|mobileno.isEmpty()|email.isEmpty())
			{
				AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
				builder.setTitle("Wrong Credentials");
				builder.setMessage("Fields could not be empty");

				builder.setPositiveButton("OK", null);
				AlertDialog dialog = builder.show();

				// The message view can be looked up only after builder.show() has created the
				// dialog. The lookup is needed to center the text.
				TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				dialog.show(); 
			}

			else if(mobileno.length()<10)
			{
				AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
				builder.setTitle("Wrong Credentials");
				builder.setMessage("mobile number should be 10 digits");

				builder.setPositiveButton("OK", null);
				AlertDialog dialog = builder.show();

				TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				dialog.show(); 
			}	

			else if (!email.matches(emailPattern)) {
				AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
				builder.setTitle("Invalid Email");
				builder.setMessage("You have to indicate a valid email");

				builder.setPositiveButton("OK", null);
				AlertDialog dialog = builder.show();

				TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				dialog.show(); 

			}
			else
			{
				// Alert reads these same session keys back when it is created.
				ses.setsharedfirstname(firstname);
				ses.setsharedlastname(lastname);
				ses.setsharedaddress(address);
				ses.setsharedcity(city);
				ses.setsharedcountry(country);
				ses.setsharedmobileno(mobileno);
				ses.setsharedemail(email);
				ses.setsharedpincode(pincode);

				Fragment fragment= new Alert();
				FragmentManager fragmentManager=getFragmentManager();
				fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
			}
		}
		
	}
