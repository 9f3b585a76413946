/*
 * Adapter for a list of strings. Each row is inflated from list_customlistdesign, uses font.ttf
 * for its text, and slides in from the bottom or the top depending on whether its position is past
 * the last one drawn.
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

public class CustomList extends ArrayAdapter<String> {
	private final Activity context;
	private final ArrayList<String> list;
	/**
	 * Starts at -1, so the first row drawn, position 0, always slides up from the bottom.
	 */
	private int lastPosition = -1;

	public CustomList(Activity context, ArrayList<String> list) {
		super(context, R.layout.fragment_listdisplay, list);
		this.context = context;

		this.list = list;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A row is inflated on every call and the recycled view is not reused.
		View rowView = inflater.inflate(R.layout.list_customlistdesign, null, true);

		TextView txtTitle = rowView.findViewById(R.id.textView2custom);
		// The font asset is loaded again for each row drawn.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "font.ttf");
		txtTitle.setTypeface(tf);
		txtTitle.setText(list.get(position));

		// Moving down the list, position 5 after 4 gives up_from_bottom; moving back to 3 after 5
		// gives down_from_top.
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				(position > lastPosition) ? R.anim.up_from_bottom
						: R.anim.down_from_top);
		rowView.startAnimation(animation);
		lastPosition = position;

		return rowView;
	};
}
