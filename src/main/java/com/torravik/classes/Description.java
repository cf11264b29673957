/*
 * Shows one product at a time from the session catalog, filtered by a category derived from the
 * code of the screen that opened it. Code 12 disables the filter. The position of the shown
 * product is kept in the session ("arg"), so left/right taps and showproduct both read and change
 * that shared index. showproduct renders the current row and stores its id in the session. The
 * add-to-cart handler then appends that id with count 1 to the comma-separated "id-count" string
 * that Cart later reads.
 */
package com.torravik.classes;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlalin.xp.R;
import com.renritec.ImageLoader;
import com.renritec.LazyAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sessionmanager.Sharedpreference;

import uk.co.senab.photoview.sample.PhotoView;

public class Description extends Fragment {

/**
 * Holds the filtered rows in catalog order, keyed by column index. The session index selects among
 * them.
 */
private ArrayList<HashMap<String, String>> listmylist = new ArrayList<HashMap<String, String>>();
private JSONArray ray1,ray2;
private HashMap<String, String> map1;
TextView name,price,listprice;
Button addtocart,addtowishlist;
ImageView left,right;
PhotoView photoView;
public ImageLoader imageLoader;
String category,imageUrl;
LazyAdapter lazy;
Sharedpreference ses;
Typeface typeface;

View v;
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
Bundle savedInstanceState) {
v=inflater.inflate(R.layout.dannn, container,false);
ses=new Sharedpreference(getActivity());

name=(TextView)v.findViewById(R.id.name);
listprice=(TextView)v.findViewById(R.id.color);
price=(TextView)v.findViewById(R.id.price);
addtocart=(Button)v.findViewById(R.id.addtocart);

left=(ImageView)v.findViewById(R.id.leftu);
right=(ImageView)v.findViewById(R.id.rightu);

photoView=(PhotoView)v.findViewById(R.id.imageshirt);
imageLoader=new ImageLoader(getActivity().getApplicationContext());

typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DroidSerif.ttf");

name.setTypeface(typeface);
price.setTypeface(typeface);
listprice.setTypeface(typeface);
// The grey list price is struck through in showproduct, next to the discounted price.
listprice.setTextColor(Color.parseColor("#8d8d8d"));
addtocart.setVisibility(View.VISIBLE);
// Pick the category to show from the screen that opened this one
if(ses.getwhichclassatpresent()==101)
category="1";
else if(ses.getwhichclassatpresent()==102)
category="2";
else if(ses.getwhichclassatpresent()==103)
category="3";
else if(ses.getwhichclassatpresent()==104)
category="4";
else if(ses.getwhichclassatpresent()==500)
category="5";
else if(ses.getwhichclassatpresent()==501)
category="6";
else
{
// Any other code falls back to "1". Code 12 also lands here, but it skips filtering below.
category="1";
}
try
{
JSONObject js=new JSONObject(ses.getjsonstring());
System.out.println("ses.getjso"+ses.getjsonstring());
ray1=js.getJSONArray("furniture");
for(int i=0;i<ray1.length();i++)
{
ray2=ray1.getJSONArray(i);
map1 = new HashMap<String, String>();
for(int j=0;j<ray2.length();j++)
{
map1.put(String.valueOf(j), ray2.getString(j));
}
if(ses.getwhichclassatpresent()==12)
listmylist.add(map1);
else
{
// Column "5" holds the category compared with the value chosen above.
if(map1.get("5").equalsIgnoreCase(category))
listmylist.add(map1);
}
}
// An exception here, including a stored index outside the filtered list, is caught below and
// leaves the layout as inflated.
showproduct();
}
catch(Exception e)
{

}

left.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {
// showproduct already hides this arrow at index 0, so the toast covers taps that reach it anyway.
if(ses.getarg()==0)
{
Toast.makeText(getActivity(), "First product", Toast.LENGTH_SHORT).show();
}
else
{
ses.setarg(ses.getarg()-1);
showproduct();
}
}
});
right.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {
if(ses.getarg()==listmylist.size()-1)
{
Toast.makeText(getActivity(), "Last Product",Toast.LENGTH_SHORT).show();
}
else
{
ses.setarg(ses.getarg()+1);
showproduct();

}
}
});

addtocart.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {

System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("this is onclick starts");
System.out.println("song of zero value"+map1.get("0"));
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");

System.out.println("addtocartidssssss"+ses.getaddtocartid());
// An empty stored string starts the cart with this product. Otherwise the product is appended
// unless its id is already present.
if(!ses.getaddtocartid().equals(""))
{
System.out.println("global if");
ArrayList<String> pairs = new ArrayList<String>();

// Spaces are removed before splitting so each entry is a bare "id-count".
List<String> list = Arrays.asList(ses.getaddtocartid().replace(" ","").split(","));
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("ses.getadd"+ses.getaddtocartid());
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println(listmylist.get(ses.getarg()).get("7"));
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println(list);
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
// Checks the id against the ids of the "id-count" pairs.
if(!(","+ses.getaddtocartid()).contains(","+listmylist.get(ses.getarg()).get("7")+"-"))
{
System.out.println("local else");
for(int i=0;i<list.size();i++)
{
pairs.add(list.get(i));
}
// New items always start at quantity 1, using the id stored by showproduct.
pairs.add(ses.getid()+"-1");
// For example, the pairs ["12-1","7-2","9-1"] print as "[12-1, 7-2, 9-1]". Stripping the brackets
// and spaces then gives "12-1,7-2,9-1".
String listsString=pairs.toString().replace("[", "").replace("]","").replace(" ", "").trim();
ses.setaddtocartid(listsString);
addtocart.setText("Product added to cart");
}
else{
System.out.println("local if");
System.out.println("This is the place");
Toast.makeText(getActivity(), "product already added", Toast.LENGTH_SHORT).show();
}
}
else
{
System.out.println("global else");
String listsString = ses.getid()+"-1";
ses.setaddtocartid(listsString.replace(" ","").trim());
addtocart.setText("Product added to cart");
}
}
});
return v;
}
public void showproduct()
{
// Column "1" is the product name; every lookup uses the current session index.
name.setText(listmylist.get(ses.getarg()).get("1"));

// The image file name from column "4" is appended to a fixed catalog path.
imageUrl="http://catalog.example/client/furniture/"+listmylist.get(ses.getarg()).get("4");  
imageLoader.DisplayImage(imageUrl,photoView);



// For example, a list price of "1500" and column "6" of "300" show "Rs 1200", while "Rs 1500"
// appears struck through below.
int bill=Integer.parseInt(listmylist.get(ses.getarg()).get("2"))-Integer.parseInt(listmylist.get(ses.getarg()).get("6"));
price.setText("Rs "+ bill);

listprice.setText("Rs " + listmylist.get(ses.getarg()).get("2"));
listprice.setPaintFlags(listprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	

addtocart.setVisibility(View.VISIBLE);
// A stock value of "2" hides the button and takes precedence over the in-cart label.
if(listmylist.get(ses.getarg()).get("3").equalsIgnoreCase("2"))
{
Toast.makeText(getActivity(), "This product is out of stock", Toast.LENGTH_LONG).show();
addtocart.setVisibility(View.INVISIBLE);
}
else if((","+ses.getaddtocartid()).contains(","+listmylist.get(ses.getarg()).get("7")+"-"))
{
System.out.println("iffffffffffffffffff");
addtocart.setText("Product added to cart");
addtocart.setVisibility(View.VISIBLE);
}
else
{
System.out.println("elseeeeeeeeeeeee");
addtocart.setText("Add to Cart");
addtocart.setVisibility(View.VISIBLE);
}
// The arrows are hidden at the first and last positions, so navigation stays within the list.
if(ses.getarg()==0)
{
left.setVisibility(View.GONE);
}
else
{
left.setVisibility(View.VISIBLE);
}
if(ses.getarg()==listmylist.size()-1)
{
right.setVisibility(View.GONE);
}
else
{
right.setVisibility(View.VISIBLE);
}
// This must run after every index change, because the add-to-cart handler appends ses.getid(), not
// the row it reads.
ses.setid(listmylist.get(ses.getarg()).get("7"));
}

}
