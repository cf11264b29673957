/*
 * Inflates the forgetpassword layout, stores 9 through setwhichclassatpresent, and makes its
 * button show a long "Under Construction" toast.
 */
package com.torravik.classes;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlalin.xp.R;

import sessionmanager.Sharedpreference;

public class Forgetpassword extends Fragment {
	View v;
	Button signup;
	EditText editTextmail;
	Sharedpreference ses;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		v = inflater.inflate(R.layout.forgetpassword, container, false);
		ses = new Sharedpreference(getActivity());
		// Written on every view creation, including when the screen is shown again.
		ses.setwhichclassatpresent(9);
		signup = (Button) v.findViewById(R.id.signup);
		editTextmail = (EditText) v.findViewById(R.id.edittextemail);

		// The handler shows only the toast and reads nothing from editTextmail.
		signup.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Under Construction",
								Toast.LENGTH_LONG).show();
					}
				});

		return v;
	}

}
