/*
 * Builds the cart screen by rereading the catalog JSON kept in the session and keeping only the
 * rows whose id appears in the stored "id-count" string that Description writes. It shows how many
 * distinct products matched and toggles between the list and the empty-cart message. It then sums
 * each row's price times its stored count, writes the total to the view and to the session, and
 * wires the checkout button to open Checkout.
 */
package com.torravik.classes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlalin.xp.R;
import com.renritec.Lazyforcart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sessionmanager.Sharedpreference;

public class Cart extends Fragment {



/**
 * Each map is one catalog row keyed by its column index as a string ("0", "1", …), the same layout
 * that Description builds.
 */
private ArrayList<HashMap<String, String>> listmylist;
private JSONArray ray1,ray2;
private HashMap<String, String> map1;
ListView listView1;
String addToCartIds;
Button addtowishlist,checkoutbutton;
LinearLayout buy,image;
Sharedpreference ses;
TextView finaltotaltextview,counttext,yourcartisempty;
int finaltotal;
Lazyforcart lazy;


View v;
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
v=inflater.inflate(R.layout.cartlayout, container,false);

ses=new Sharedpreference(getActivity());
ses.setwhichclassatpresent(5);

finaltotaltextview=(TextView)v.findViewById(R.id.totalamount);
counttext=(TextView)v.findViewById(R.id.count);
yourcartisempty=(TextView)v.findViewById(R.id.yourcartisempty);
checkoutbutton=(Button)v.findViewById(R.id.checkoutbutton);
listView1 = (ListView) v.findViewById(R.id.listView1);

listmylist = new ArrayList<HashMap<String, String>>();
finaltotal=0;
try
{
// Any exception while parsing stops the scan and is swallowed, leaving whatever rows were already
// collected.
ray1=new JSONObject(ses.getjsonstring()).getJSONArray("furniture");

for(int i=0;i<ray1.length();i++)
{
ray2=ray1.getJSONArray(i);
map1 = new HashMap<String, String>();
for(int j=0;j<ray2.length();j++)
{
map1.put(String.valueOf(j), ray2.getString(j));
}
// Matches the row's id against the ids of the "id-count" pairs.
if((","+ses.getaddtocartid()).contains(","+map1.get("7")+"-"))
{
// With a stored string "12-1,7-2", the test string becomes ",12-1,7-2". Row id 7 finds ",7-",
// while row id 2 finds no ",2-". The leading comma stops "12-" from counting as id 2.
listmylist.add(map1);
System.out.println("********************************8888888888****************");
System.out.println("********************************8888888888****************");
System.out.println("********************************8888888888****************");
System.out.println("********************************8888888888****************");
System.out.println("map1 is added");
System.out.println(ses.getaddtocartid()+"this is ses.get to card id");
System.out.println(map1.get("7"));
System.out.println("********************************8888888888****************");
System.out.println("********************************8888888888****************");
System.out.println("********************************8888888888****************");
System.out.println("********************************8888888888****************");
}
else
{
System.out.println("one else");
}
}
} catch (Exception e) {
}

// This counts distinct products, not the sum of their quantities.
counttext.setText(""+listmylist.size());
if(listmylist.size()>0)
{
listView1.setVisibility(View.VISIBLE);
checkoutbutton.setVisibility(View.VISIBLE);
yourcartisempty.setVisibility(View.GONE);
}
else
{
listView1.setVisibility(View.GONE);
checkoutbutton.setVisibility(View.GONE);
yourcartisempty.setVisibility(View.VISIBLE);
}
//Doing the Lazy job
int quantity=0;
for(int i=0;i<listmylist.size();i++)
{
lazy=new Lazyforcart(getActivity(), listmylist);
listView1.setAdapter(lazy);
//Reading the quantity for this product from the stored "id-count" list
System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
// Pairs are split on "-" and pair[1] is parsed only when the id matches. A stored entry for this
// id without a count would throw here.
List<String> list = Arrays.asList(ses.getaddtocartid().split(","));
quantity=0;
for(int k=0;k<list.size();k++)
{
String pair[]=(list.get(k).split("-"));
if(pair[0].equalsIgnoreCase(listmylist.get(i).get("7")))
{
// quantity is reset per row, so a row with no matching pair adds nothing.
quantity=Integer.parseInt(pair[1]);
}
}
System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
System.out.println(listmylist);
System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
System.out.println(listmylist.get(i));
System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY");
// The unit price is column "2" minus column "6". For example, 1000 minus 200 gives 800, and with a
// quantity of 2 the total grows by 1600. When the cart is empty this loop never runs, so neither
// the label nor the session total is updated.
int bill=Integer.parseInt(listmylist.get(i).get("2"))-Integer.parseInt(listmylist.get(i).get("6"));
finaltotal=finaltotal+(bill*quantity);
finaltotaltextview.setText(String.valueOf(finaltotal));
ses.setfinaltotal(finaltotal);
}

// Shown only when at least one row matched; opens Checkout in the same container.
checkoutbutton.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {
Fragment fragment=new Checkout();
FragmentManager fragmentmanager=getFragmentManager();
fragmentmanager.beginTransaction().replace(R.id.frame_container,fragment).commit();
}
});

return v;
}


}
