/*
 * Persists small values for the app in one private SharedPreferences file, opened once in the
 * constructor. Each setter writes one key through a single shared Editor and commits
 * synchronously, so the value is stored before the call returns. Each getter reads the same key
 * with a fixed default. Int getters default to 0, except getwhichtab, which defaults to 1. String
 * getters default to the empty string. Separate instances open the same file, so a value set
 * through one is seen by any later reader.
 */
package sessionmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lint would otherwise flag the edit() call in the constructor that has no nearby commit; here
 * every setter commits the shared editor itself.
 */
@SuppressLint("CommitPrefEdits")
public class Sharedpreference {
	SharedPreferences pref;
	Context _context;
	/**
	 * A single Editor is reused by every setter, and a put is only written out by the commit that
	 * follows it in the same method.
	 */
	SharedPreferences.Editor editor;
	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	private static final String PREF_NAME = "AndroidHivePref";

	private static final String IS_LOGIN = "IsLoggedIn";

	public static final String KEY_NAME = "name";

	public static final String KEY_EMAIL = "email";

	/**
	 * The context must be non-null, since it is dereferenced at once to open the preference file.
	 */
	public Sharedpreference(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
		editor = pref.edit();
	}


	/**
	 * Written under the one-letter key "a", which getwhichtab reads back with a default of 1
	 * rather than 0.
	 */
	public void setwhichtab(int whichtab) {
		editor.putInt("a", whichtab);

		// commit changes
		editor.commit();
	}
	public int getwhichtab() {
		return pref.getInt("a", 1);
	}


	public void setid(String id) {
		editor.putString("id", id);

		// commit changes
		editor.commit();
	}
	/**
	 * Returns the empty string, not null, when no id has been stored, so callers should test for
	 * emptiness.
	 */
	public String getid() {
		return pref.getString("id", "");
	}

	public String getjsonstring() {
		return pref.getString("jsonstring", "");
	}
	public void setjsonstring(String jsonstring) {
		editor.putString("jsonstring", jsonstring);
		editor.commit();
	}

	public String getaddtocartid() {
		return pref.getString("addtocartid", "");
	}
	public void setaddtocartid(String addtocartid) {
		editor.putString("addtocartid", addtocartid);
		editor.commit();
	}

	/**
	 * The int values one through six and tot follow the same pattern: each key matches the method
	 * suffix and the default is 0.
	 */
	public void setone(int one) {
		editor.putInt("one", one);

		// commit changes
		editor.commit();
	}
	public int getone() {
		return pref.getInt("one", 0);
	}

	public void settwo(int two) {
		editor.putInt("two", two);

		// commit changes
		editor.commit();
	}
	public int gettwo() {
		return pref.getInt("two", 0);
	}
	
	
	public void setthree(int three) {
		editor.putInt("three", three);

		// commit changes
		editor.commit();
	}
	public int getthree() {
		return pref.getInt("three", 0);
	}
	
	public void setfour(int four) {
		editor.putInt("four", four);

		// commit changes
		editor.commit();
	}
	public int getfour() {
		return pref.getInt("four", 0);
	}
	
	public void setfive(int five) {
		editor.putInt("five", five);

		// commit changes
		editor.commit();
	}
	public int getfive() {
		return pref.getInt("five", 0);
	}
	public void setsix(int six) {
		editor.putInt("six", six);

		// commit changes
		editor.commit();
	}
	public int getsix() {
		return pref.getInt("six", 0);
	}
	
	public void settot(int tot) {
		editor.putInt("tot", tot);

		// commit changes
		editor.commit();
	}
	public int gettot() {
		return pref.getInt("tot", 0);
	}
	
	
	
	
	/**
	 * String keys below match their method suffix, for example setsharedcity writes "sharedcity",
	 * and unset values read back as the empty string.
	 */
	public void setsharedfirstname(String sharedfirstname) {
		editor.putString("sharedfirstname", sharedfirstname);
		editor.commit();
	}
	public String getsharedfirstname() {
		return pref.getString("sharedfirstname", "");
	}
	public void setsharedlastname(String sharedlastname) {
		editor.putString("sharedlastname", sharedlastname);
		editor.commit();
	}
	public String getsharedlastname() {
		return pref.getString("sharedlastname", "");
	}
	public void setsharedaddress(String sharedaddress) {
		editor.putString("sharedaddress", sharedaddress);
		editor.commit();
	}
	public String getsharedaddress() {
		return pref.getString("sharedaddress", "");
	}
	public void setsharedcity(String sharedcity) {
		editor.putString("sharedcity", sharedcity);
		editor.commit();
	}
	public String getsharedcity() {
		return pref.getString("sharedcity", "");
	}
	public void setsharedcountry(String sharedcountry) {
		editor.putString("sharedcountry", sharedcountry);
		editor.commit();
	}
	public String getsharedcountry() {
		return pref.getString("sharedcountry", "");
	}
	public String getsharedmobileno() {
		return pref.getString("sharedmobileno", "");
	}
	public void setsharedmobileno(String sharedmobileno) {
		editor.putString("sharedmobileno", sharedmobileno);
		editor.commit();
	}

	public String getsharedemail() {
		return pref.getString("sharedemail", "");
	}
	public void setsharedemail(String sharedemail) {
		editor.putString("sharedemail", sharedemail);
		editor.commit();
	}

	public String getsharedpincode() {
		return pref.getString("sharedpincode", "");
	}
	public void setsharedpincode(String sharedpincode) {
		editor.putString("sharedpincode", sharedpincode);
		editor.commit();
	}
	
	
	
	

	
	
	


	public void setgridorlist(int gridorlist) {
		editor.putInt("gridorlist", gridorlist);

		// commit changes
		editor.commit();
	}
	public int getgridorlist() {
		return pref.getInt("gridorlist", 0);
	}
	
	
	
	public void setwhichclassatpresent(int whichclassatpresent) {
		editor.putInt("whichclassatpresent", whichclassatpresent);

		// commit changes
		editor.commit();
	}
	public int getwhichclassatpresent() {
		return pref.getInt("whichclassatpresent", 0);
	}
	
	
	
	
	
	
	public void setarg(int arg) {
		editor.putInt("arg", arg);

		// commit changes
		editor.commit();
	}
	public int getarg() {
		return pref.getInt("arg", 0);
	}
	
	
	

	/**
	 * commit blocks the calling thread until the write finishes, so frequent calls on the main
	 * thread add disk latency.
	 */
	public void setfinaltotal(int finaltotal) {
		editor.putInt("finaltotal", finaltotal);

		// commit changes
		editor.commit();
	}
	public int getfinaltotal() {
		return pref.getInt("finaltotal", 0);
	}
	
}
