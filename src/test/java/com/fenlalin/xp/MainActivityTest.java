/*
 * Checks that starting MainActivity stores a catalogue whose furniture array has 13 rows, and that
 * Home's strip shows one row for each of them. It then checks that each menu item in turn opens
 * its own screen and shows it.
 */
package com.fenlalin.xp;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import android.widget.AdapterView;

import com.torravik.classes.Cart;
import com.torravik.classes.Fiveclass;
import com.torravik.classes.Forgetpassword;
import com.torravik.classes.Fourclass;
import com.torravik.classes.HomeFragment;
import com.torravik.classes.Product;
import com.torravik.classes.Sixclass;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class MainActivityTest extends ShopScreens {

	@Test
	public void opensHomeWithTheCatalogueAndEachMenuItemItsScreen() throws Exception {
		int rows = new JSONObject(ses.getjsonstring()).getJSONArray("furniture").length();
		assertEquals(13, rows);
		assertEquals(HomeFragment.class, screen().getClass());
		assertEquals(rows, ((AdapterView<?>) view(R.id.listview)).getAdapter().getCount());

		Class<?>[] screens = { HomeFragment.class, Product.class, Fourclass.class, Fiveclass.class,
				Sixclass.class, Cart.class, Forgetpassword.class };
		// RoboMenu collects the inflated items in menu order, and screens lists the expected
		// classes in that same order.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(screens.length, menu.size());
		// Walking backwards makes Home the last choice, so every selection replaces a different
		// screen from the one already shown.
		for (int i = screens.length - 1; i >= 0; i--) {
			activity.onOptionsItemSelected(menu.getItem(i));
			// Transactions commit asynchronously; idling the looper applies them before screen()
			// is read.
			idle();
			assertEquals(screens[i], screen().getClass());
			assertEquals(true, screen().getView().isShown());
		}
	}
}
