/*
 * Reads the bundled catalogue.json asset into Sharedpreference each time the activity is created,
 * then shows HomeFragment on a fresh launch. Each options-menu item swaps in a new screen
 * fragment. Every screen passes through show, which replaces whatever fragment is in
 * frame_container and tags it with its class's simple name. The catalogue is stored before any
 * fragment is added, so a screen that reads it from Sharedpreference finds it when it builds its
 * view.
 */
package com.fenlalin.xp;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.torravik.classes.Cart;
import com.torravik.classes.Fiveclass;
import com.torravik.classes.Forgetpassword;
import com.torravik.classes.Fourclass;
import com.torravik.classes.HomeFragment;
import com.torravik.classes.Product;
import com.torravik.classes.Sixclass;

import java.io.IOException;
import java.util.Scanner;

import sessionmanager.Sharedpreference;

/**
 * Launcher: stores the catalogue for the screens to parse and shows them in frame_container.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		try {
			// The \\A delimiter matches only the start of input, so next() returns the whole
			// stream as one token; an empty asset would make next() throw NoSuchElementException.
			Scanner scanner = new Scanner(getAssets().open("catalogue.json"), "UTF-8");
			new Sharedpreference(this).setjsonstring(scanner.useDelimiter("\\A").next());
			scanner.close();
		} catch (IOException e) {
			// A missing or unreadable asset stops the activity's creation with an unchecked
			// exception.
			throw new RuntimeException(e);
		}
		// After a configuration change the fragment manager restores the previous screen, and
		// adding Home again would replace it.
		if (savedInstanceState == null)
			show(new HomeFragment());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Fragment fragment;
		switch (item.getItemId()) {
		case R.id.menu_home:
			fragment = new HomeFragment();
			break;
		case R.id.menu_product:
			fragment = new Product();
			break;
		case R.id.menu_four:
			fragment = new Fourclass();
			break;
		case R.id.menu_five:
			fragment = new Fiveclass();
			break;
		case R.id.menu_six:
			fragment = new Sixclass();
			break;
		case R.id.menu_cart:
			fragment = new Cart();
			break;
		case R.id.menu_forgetpassword:
			fragment = new Forgetpassword();
			break;
		default:
			// Ids not listed here are left to the superclass, and the screen does not change.
			return super.onOptionsItemSelected(item);
		}
		show(fragment);
		return true;
	}

	private void show(Fragment fragment) {
		// replace removes whatever fragment the container holds; commit is asynchronous, so the
		// new screen appears only once the main looper runs the transaction, which is why the
		// tests idle after a menu click.
		getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment,
				fragment.getClass().getSimpleName()).commit();
	}
}
