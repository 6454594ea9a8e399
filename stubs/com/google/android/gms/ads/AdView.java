// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad server, nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain empty strip where the banner would be. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
