package com.FenlaVan.NairaandKartikVideoStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view the layouts use for thumbnails, the loading spinner and the exit dialog's back.
 */
public class Imageview_Custome extends ImageView {

    public Imageview_Custome(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this (Context, AttributeSet) constructor, so without it the view
     * cannot be used in XML.
     */
    public Imageview_Custome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
