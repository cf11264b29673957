/*
 * Checks Home's horizontal strip: the first row's prices, with the list price struck through.
 * Tapping a strip row must open its Description, and the three tiles must open Oneclass, Twoclass
 * and Threeclass.
 */
package com.torravik.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.fenlalin.xp.R;
import com.fenlalin.xp.ShopScreens;

import org.junit.Test;

public class HomeFragmentTest extends ShopScreens {

	@Test
	public void stripShowsPricesAndOpensAnyRowAndTilesOpenCategories() {
		View row = row(R.id.listview, 0);
		assertEquals("Apple", text(row, R.id.textView1));
		assertEquals("Rs 100", text(row, R.id.textView2));
		TextView listPrice = row.findViewById(R.id.textView4);
		assertEquals("Rs 120", listPrice.getText().toString());
		assertTrue((listPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

		// Tapping row 6, Coffee Table, also sets getwhichclassatpresent to 12.
		tap(R.id.listview, 6);
		assertEquals(Description.class, screen().getClass());
		assertEquals("Coffee Table", text(R.id.name));
		assertEquals(12, ses.getwhichclassatpresent());

		Class<?>[] tiles = { Oneclass.class, Twoclass.class, Threeclass.class };
		int[] ids = { R.id.one, R.id.two, R.id.three };
		for (int i = 0; i < ids.length; i++) {
			// Goes back to Home each time, since a tile replaces it in the container.
			menu(R.id.menu_home);
			click(ids[i]);
			assertEquals(tiles[i], screen().getClass());
		}
	}
}
