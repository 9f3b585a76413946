/*
 * Stand-in for the Google Mobile Ads SDK (not served to this build): the members the app calls,
 * and nothing more. No ad is ever served here, so loads never call their listeners back.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
