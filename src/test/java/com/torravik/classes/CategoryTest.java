/*
 * Walks all six category screens, opening the first three from Home's tiles and the other three
 * from the menu. For each screen it checks the rows in grid and in list mode and flips the mode
 * three times. It then opens the second row in Description. The mode is stored in Sharedpreference
 * as 1 for list and 0 for grid.
 */
package com.torravik.classes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;

import com.fenlalin.xp.R;
import com.fenlalin.xp.ShopScreens;

import org.junit.Test;

/**
 * Oneclass to Sixclass: Home's tiles open the first three, the menu the other three.
 */
public class CategoryTest extends ShopScreens {

	/**
	 * Expected row names for each category, in the order that OPEN opens them.
	 */
	private static final String[][] ROWS = { { "Apple", "Mango", "Banana" }, { "Armchair", "Rocking Chair" },
			{ "Dining Table", "Coffee Table" }, { "Double Bed", "Bunk Bed" }, { "Floor Lamp", "Desk Lamp" },
			{ "Bookshelf", "Wall Shelf" } };
	private static final int[] OPEN = { R.id.one, R.id.two, R.id.three, R.id.menu_four, R.id.menu_five,
			R.id.menu_six };

	@Test
	public void eachListsItsCategoryTogglesGridAndListKeepsTheModeAndOpensItsRow() {
		for (int c = 0; c < OPEN.length; c++) {
			if (c < 3) {
				menu(R.id.menu_home);
				click(OPEN[c]);
			} else {
				menu(OPEN[c]);
			}
			// Each screen opens in the mode that the one before it left.
			boolean list = c % 2 == 1;
			shows(list, ROWS[c]);
			click(list ? R.id.gridbutton : R.id.listbutton);
			shows(!list, ROWS[c]);
			click(list ? R.id.listbutton : R.id.gridbutton);
			shows(list, ROWS[c]);
			click(list ? R.id.gridbutton : R.id.listbutton);
			// After three flips the shown view is the opposite of the one the screen began with,
			// and position 1 is tapped in it.
			tap(list ? R.id.grid : R.id.listView1, 1);
			assertEquals(Description.class, screen().getClass());
			assertEquals(ROWS[c][1], text(R.id.name));
		}
	}

	private void shows(boolean list, String[] names) {
		int shown = list ? R.id.listView1 : R.id.grid;
		assertEquals(View.VISIBLE, view(shown).getVisibility());
		assertEquals(View.GONE, view(list ? R.id.grid : R.id.listView1).getVisibility());
		// The stored mode must match the view on show.
		assertEquals(list ? 1 : 0, ses.getgridorlist());
		assertEquals(names.length, ((AdapterView<?>) view(shown)).getAdapter().getCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], text(row(shown, i), R.id.textView1));
	}
}
