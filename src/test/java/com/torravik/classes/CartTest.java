/*
 * Checks the cart screen, which is built from the cart string in Sharedpreference: entries of a
 * product id, a dash and a quantity, joined by commas. The tests seed that string directly and
 * open the cart from the menu. They read the item count, the rows, the row totals and the grand
 * total, then press row buttons and check how the string changes.
 */
package com.torravik.classes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenlalin.xp.R;
import com.fenlalin.xp.ShopScreens;

import org.junit.Test;

public class CartTest extends ShopScreens {

	@Test
	public void listsTheCartWithItsCountAndTotalAndOpensCheckout() {
		// Apple (id 1) twice at Rs 100 and Wall Shelf (id 13) once; a total of 1100 means 2 x 100
		// + 900, so the shelf costs Rs 900.
		ses.setaddtocartid("1-2,13-1");
		menu(R.id.menu_cart);
		assertEquals("2", text(R.id.count));
		assertEquals("Apple", text(row(R.id.listView1, 0), R.id.textView1));
		assertEquals("Wall Shelf", text(row(R.id.listView1, 1), R.id.textView1));
		assertEquals("1100", text(R.id.totalamount));
		// The total is also saved in preferences, not only shown.
		assertEquals(1100, ses.getfinaltotal());
		click(R.id.checkoutbutton);
		assertEquals(Checkout.class, screen().getClass());
	}

	@Test
	public void anEmptyCartHidesCheckoutAndAnIdInsideACartIdIsNotListed() {
		menu(R.id.menu_cart);
		assertEquals(View.VISIBLE, view(R.id.yourcartisempty).getVisibility());
		assertEquals(View.GONE, view(R.id.checkoutbutton).getVisibility());

		// The string contains the digit 1, but only id 13 may match, so exactly one row is listed.
		ses.setaddtocartid("13-1");
		menu(R.id.menu_cart);
		assertEquals("1", text(R.id.count));
		assertEquals("Wall Shelf", text(row(R.id.listView1, 0), R.id.textView1));
	}

	@Test
	public void plusMinusAndDeleteChangeTheRow() {
		ses.setaddtocartid("1-2,13-1");
		menu(R.id.menu_cart);
		// The row total is price times quantity: 100 x 2.
		assertEquals("=Rs 200", text(row(R.id.listView1, 0), R.id.singletotal));
		// Plus raises the quantity in the stored string and updates both totals: 3 x 100 + 900 =
		// 1200.
		press(0, R.id.plus);
		assertEquals("1-3,13-1", ses.getaddtocartid());
		assertEquals("3", text(row(R.id.listView1, 0), R.id.editText1));
		assertEquals("=Rs 300", text(row(R.id.listView1, 0), R.id.singletotal));
		assertEquals("1200", text(R.id.totalamount));

		// Wall Shelf is at quantity 1, so minus is refused with a toast and the string stays the
		// same.
		press(1, R.id.minus);
		assertEquals("Count not less than one", toast());
		assertEquals("1-3,13-1", ses.getaddtocartid());
		press(0, R.id.minus);
		assertEquals("1-2,13-1", ses.getaddtocartid());

		// Delete removes the whole entry, and the rebound list has Wall Shelf at position 0.
		press(0, R.id.delete);
		assertEquals("13-1", ses.getaddtocartid());
		assertEquals("1", text(R.id.count));
		assertEquals("Wall Shelf", text(row(R.id.listView1, 0), R.id.textView1));
	}

	private void press(int position, int button) {
		// The button is found in a freshly bound row, not one on screen, so its listener must act
		// through the adapter's shared state.
		row(R.id.listView1, position).findViewById(button).performClick();
		idle();
	}
}
