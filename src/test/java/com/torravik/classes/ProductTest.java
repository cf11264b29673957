/*
 * Checks the product screen's three fruits. List mode is first chosen on another screen, yet this
 * screen must still open in the grid. The test then switches to the list and follows a tapped
 * fruit through Description into the cart.
 */
package com.torravik.classes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;

import com.fenlalin.xp.R;
import com.fenlalin.xp.ShopScreens;

import org.junit.Test;

public class ProductTest extends ShopScreens {

	@Test
	public void listsEveryFruitSwitchesToTheListAfterItWasChosenElsewhereAndOpensATappedFruit() {
		// Fourclass stores list mode first, yet Product still opens in the grid.
		menu(R.id.menu_four);
		click(R.id.listbutton);
		menu(R.id.menu_product);
		assertEquals(View.VISIBLE, view(R.id.grid).getVisibility());
		assertEquals(3, ((AdapterView<?>) view(R.id.grid)).getAdapter().getCount());
		assertEquals("Banana", text(row(R.id.grid, 2), R.id.textView1));

		click(R.id.listbutton);
		assertEquals(View.GONE, view(R.id.grid).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.listView1).getVisibility());
		assertEquals("Mango", text(row(R.id.listView1, 1), R.id.textView1));

		tap(R.id.listView1, 1);
		assertEquals("Mango", text(R.id.name));
		assertEquals("Rs 200", text(R.id.price));
		click(R.id.addtocart);
		// Mango is id 2, added with a quantity of 1.
		assertEquals("2-1", ses.getaddtocartid());
		menu(R.id.menu_cart);
		assertEquals("Mango", text(row(R.id.listView1, 0), R.id.textView1));
		assertEquals("=Rs 200", text(row(R.id.listView1, 0), R.id.singletotal));
	}
}
