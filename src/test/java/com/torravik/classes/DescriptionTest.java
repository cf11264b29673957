/*
 * Opens Apple's detail screen from the first category's grid and checks its price, its
 * struck-through list price and its arrows. It then steps through the three fruits with the right
 * and left arrows, adding to the cart on the way. Adding twice keeps one entry, and an
 * out-of-stock item hides its add button. The button text follows whether the product on show is
 * already in the cart.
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

public class DescriptionTest extends ShopScreens {

	@Test
	public void showsTheRowMovesAlongItsCategoryAndAddsToTheCart() {
		click(R.id.one);
		tap(R.id.grid, 0);
		assertEquals("Apple", text(R.id.name));
		assertEquals("Rs 100", text(R.id.price));
		assertEquals("Rs 120", text(R.id.color));
		// The list price of Rs 120 is struck through, as it is on Home's strip.
		assertTrue((((TextView) view(R.id.color)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		// On the first product the left arrow is gone, yet clicking it still reports the edge with
		// a toast.
		assertEquals(View.GONE, view(R.id.leftu).getVisibility());
		click(R.id.leftu);
		assertEquals("First product", toast());

		// Adding stores the product's id with a quantity of 1.
		click(R.id.addtocart);
		assertEquals("1-1", ses.getaddtocartid());
		assertEquals("Product added to cart", text(R.id.addtocart));
		// A second add only shows a toast, and the string keeps one entry.
		click(R.id.addtocart);
		assertEquals("product already added", toast());
		assertEquals("1-1", ses.getaddtocartid());

		click(R.id.rightu);
		assertEquals("Mango", text(R.id.name));
		assertEquals("Add to Cart", text(R.id.addtocart));
		click(R.id.addtocart);
		assertEquals("1-1,2-1", ses.getaddtocartid());

		// Banana is out of stock and last, so its add button is hidden and the right arrow is
		// gone.
		click(R.id.rightu);
		assertEquals("Banana", text(R.id.name));
		assertEquals("This product is out of stock", toast());
		assertEquals(View.INVISIBLE, view(R.id.addtocart).getVisibility());
		assertEquals(View.GONE, view(R.id.rightu).getVisibility());
		click(R.id.rightu);
		assertEquals("Last Product", toast());

		// Going back, Mango shows as already in the cart.
		click(R.id.leftu);
		assertEquals("Mango", text(R.id.name));
		assertEquals("Product added to cart", text(R.id.addtocart));
	}

	@Test
	public void anIdInsideACartIdIsNotInTheCart() {
		// Seeded with id 13 only, so Apple (id 1) must not count as added, and adding it appends
		// after the existing entry.
		ses.setaddtocartid("13-1");
		click(R.id.one);
		tap(R.id.grid, 0);
		assertEquals("Add to Cart", text(R.id.addtocart));
		click(R.id.addtocart);
		assertEquals("13-1,1-1", ses.getaddtocartid());
	}
}
