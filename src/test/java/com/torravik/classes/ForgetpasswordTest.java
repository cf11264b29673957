/*
 * Opens the forget-password screen from the menu and checks that its signup button only shows an
 * "Under Construction" toast.
 */
package com.torravik.classes;

import static org.junit.Assert.assertEquals;

import com.fenlalin.xp.R;
import com.fenlalin.xp.ShopScreens;

import org.junit.Test;

public class ForgetpasswordTest extends ShopScreens {

	@Test
	public void buttonSaysUnderConstruction() {
		menu(R.id.menu_forgetpassword);
		click(R.id.signup);
		assertEquals("Under Construction", toast());
	}
}
