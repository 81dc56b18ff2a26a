// Stand-in for Google Mobile Ads, which no registry here serves: the banner is a plain view
// that shows only what its layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the real banner requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
