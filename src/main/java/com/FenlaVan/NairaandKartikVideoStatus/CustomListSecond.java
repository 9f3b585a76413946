/*
 * Same adapter behaviour as CustomList, using the second_list_customlistdesign row layout and
 * second_fragment_listdisplay in the super call. Each row shows its string in font.ttf and
 * animates from below or above depending on whether its position passed the previous one.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListSecond extends ArrayAdapter<String> {
	private final Activity context;
	private final ArrayList<String> list;
	/**
	 * The initial -1 makes row 0 animate up from the bottom on first display.
	 */
	private int lastPosition = -1;

	public CustomListSecond(Activity context, ArrayList<String> list) {
		super(context, R.layout.second_fragment_listdisplay, list);
		this.context = context;

		this.list = list;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A fresh row is inflated on every call, ignoring the recycled view.
		View rowView = inflater.inflate(R.layout.second_list_customlistdesign, null, true);

		TextView txtTitle = rowView.findViewById(R.id.textView2custom);
		// font.ttf is read from the assets once per row drawn.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "font.ttf");
		txtTitle.setTypeface(tf);
		txtTitle.setText(list.get(position));

		// Example: drawing position 7 after 6 uses up_from_bottom, and drawing 2 after 7 uses
		// down_from_top.
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				(position > lastPosition) ? R.anim.up_from_bottom
						: R.anim.down_from_top);
		rowView.startAnimation(animation);
		lastPosition = position;

		return rowView;
	};
}
