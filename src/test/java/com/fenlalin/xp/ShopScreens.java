/*
 * Base for the screen tests. Before each test it starts MainActivity through Robolectric. Its
 * helpers act as a user would: they open menu items, click and tap views on the fragment in
 * frame_container, and read texts, list rows and the latest toast. Each action that can change the
 * screen idles the main looper afterwards, so fragment transactions and posted work finish before
 * the next assertion. ses is a Sharedpreference on the started activity, through which tests seed
 * and read the app's state.
 */
package com.fenlalin.xp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sessionmanager.Sharedpreference;

/**
 * The app as a user meets it: MainActivity started, its menu, the screen in frame_container and
 * the views on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopScreens {

	protected MainActivity activity;
	protected Sharedpreference ses;

	@Before
	public void start() {
		// setup runs create, start and resume, so the catalogue is stored and Home is shown before
		// any test code runs.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ses = new Sharedpreference(activity);
	}

	protected void idle() {
		// Advancing the paused main looper by one second also runs work posted with a delay inside
		// that time.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	protected void menu(int id) {
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	protected Fragment screen() {
		// The fragment last committed into the container; it stays null until a commit has run.
		return activity.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T view(int id) {
		// Searches only the current screen's view, so an id that several screens share resolves to
		// the one on show.
		return (T) screen().getView().findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	protected void click(int id) {
		view(id).performClick();
		idle();
	}

	/** The row that the list shows at this position, as its adapter binds it. */
	protected View row(int listId, int position) {
		AdapterView<?> list = view(listId);
		// Binds a fresh row with no view to recycle, so it reflects the adapter's data at this
		// moment even before the list has been laid out.
		return list.getAdapter().getView(position, null, list);
	}

	protected static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	protected void tap(int listId, int position) {
		AdapterView<?> list = view(listId);
		// The position is passed as the item id too, so an item listener that reads the id sees
		// the position.
		list.performItemClick(row(listId, position), position, position);
		idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
