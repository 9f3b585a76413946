/*
 * Grid adapter over a list of string maps. Each cell shows the "Name" and "Channel" values of its
 * map in the Gtoles font and loads the "Image" value into an Imageview_Custome through Glide.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("all")
public 	class CustomGrid extends BaseAdapter {
	private Context Context;
	LayoutInflater inflter;
	Typeface tf;
	ArrayList<HashMap<String, String>> catlist;
	
	/**
	 * The typeface is created once per adapter and shared by all cells.
	 */
	public CustomGrid(Context applicationContext, ArrayList<HashMap<String, String>> catlist) {
		this.Context = applicationContext;
		this.catlist = catlist;
	    inflter = (LayoutInflater.from(Context));
	    tf = Typeface.createFromAsset(Context.getAssets(), "Gtoles.ttf");
	}
	
	@Override
	public int getCount() {
	    return catlist.size();
	}

	@Override
	public Object getItem(int i) {
	    return null;
	}

	@Override
	public long getItemId(int i) {
	    return 0;
	}
	
	@SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// A new cell is inflated on each call and the recycled view is ignored, so no state
		// carries over between cells.
		view = inflter.inflate(R.layout.video_adapter, null);
		Imageview_Custome views = view.findViewById(R.id.Imagess);
	    TextView Txt_Title = view.findViewById(R.id.Txt_Title);
	    // Concatenating with "" turns a missing key's null into the text "null".
	    Txt_Title.setText(""+catlist.get(position).get("Name"));
	    Txt_Title.setSelected(true);
	    Txt_Title.setTypeface(tf);
	    
	    TextView Txt_Channel_Name = view.findViewById(R.id.Txt_Channel_Name);
	    Txt_Channel_Name.setText(""+catlist.get(position).get("Channel"));
	    Txt_Channel_Name.setTypeface(tf);

	    // The same holder drawable shows both while loading and on error; SOURCE caches the
	    // original downloaded data.
	    Glide.with(Context)
				.load(catlist.get(position).get("Image"))
				.placeholder(R.drawable.holder)
				.error(R.drawable.holder)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(views);
		return view;
	}
}
