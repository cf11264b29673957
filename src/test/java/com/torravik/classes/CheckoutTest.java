/*
 * Drives the checkout form reached from a one-item cart. Each bad entry must be refused with an
 * alert dialog while nothing is stored, and a valid form must store the details and open Alert.
 * The second test checks that Alert shows the stored details and that its edit button returns to
 * Checkout with them filled in. It also checks that they stay filled on later visits.
 */
package com.torravik.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fenlalin.xp.R;
import com.fenlalin.xp.ShopScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Checkout's form and Alert, the summary it opens.
 */
public class CheckoutTest extends ShopScreens {

	/**
	 * fill's arguments go to these fields in this order; the assertions read back the first as the
	 * first name, the sixth as the mobile number and the last as the pincode.
	 */
	private static final int[] FIELDS = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4,
			R.id.editText5, R.id.editText6, R.id.editText7, R.id.editTextmiddle };

	@Test
	public void refusesEachBadFieldThenStoresTheDetailsAndOpensAlert() {
		toCheckout();
		// Each refusal changes one field of the valid set: an empty first name, a 5-digit mobile
		// number, an email without @.
		fill("", "Rao", "1 Main St", "Pune", "India", "9876543210", "asha@mail.com", "411001");
		refused("Fields could not be empty");
		fill("Asha", "Rao", "1 Main St", "Pune", "India", "98765", "asha@mail.com", "411001");
		refused("mobile number should be 10 digits");
		fill("Asha", "Rao", "1 Main St", "Pune", "India", "9876543210", "asha.mail.com", "411001");
		refused("You have to indicate a valid email");

		// The same values that were refused with one field changed now pass.
		fill("Asha", "Rao", "1 Main St", "Pune", "India", "9876543210", "asha@mail.com", "411001");
		click(R.id.proceedbutton);
		assertEquals(Alert.class, screen().getClass());
		assertEquals("Asha", ses.getsharedfirstname());
		assertEquals("9876543210", ses.getsharedmobileno());
		assertEquals("411001", ses.getsharedpincode());
	}

	@Test
	public void alertShowsTheDetailsEditReopensThemAndTheyStayOnEveryReopening() {
		toCheckout();
		fill("Asha", "Rao", "1 Main St", "Pune", "India", "9876543210", "asha@mail.com", "411001");
		click(R.id.proceedbutton);
		// Alert joins the first and last names with a space.
		assertEquals("Asha Rao", text(R.id.textView9));
		assertEquals("1 Main St", text(R.id.textView10));
		assertEquals("411001", text(R.id.textView8));
		assertEquals("asha@mail.com", text(R.id.textView14));
		// button2 only shows a toast.
		click(R.id.button2);
		assertEquals("Under Construction", toast());

		// button1 goes back to the form, filled in from the stored details.
		click(R.id.button1);
		assertEquals(Checkout.class, screen().getClass());
		assertEquals("Asha", text(R.id.editText1));
		// Two more trips through the cart must still show the stored details.
		toCheckout();
		toCheckout();
		assertEquals("Asha", text(R.id.editText1));
		assertEquals("411001", text(R.id.editTextmiddle));
		assertEquals("Rao", ses.getsharedlastname());
	}

	private void toCheckout() {
		// Any non-empty cart will do; 1-1 is one Apple, which makes the checkout button visible.
		ses.setaddtocartid("1-1");
		menu(R.id.menu_cart);
		click(R.id.checkoutbutton);
	}

	private void fill(String... values) {
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) view(FIELDS[i])).setText(values[i]);
	}

	private void refused(String message) {
		click(R.id.proceedbutton);
		// The refusal shows as an alert dialog message, not a toast, and the screen stays on
		// Checkout.
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Checkout.class, screen().getClass());
		// The stored first name is still empty, so the refused form was not saved.
		assertEquals("", ses.getsharedfirstname());
	}
}
