// Stand-in for the Google Mobile Ads SDK's banner, which no registry here serves: a load is
// answered on the main thread's next turn with a plain placeholder. No network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The SDK's AdView is a ViewGroup; this one is a TextView showing text.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet set) {
        super(context, set);
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.DKGRAY);
                setTextColor(Color.WHITE);
                setText("Ad");
            }
        });
    }
}
