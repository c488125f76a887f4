// Stand-in for the ads SDK, which is not served here: a blank banner whose load reports success later.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        post(new Runnable() {
            @Override
            public void run() {
                // Always reports success on the next frame; the SDK fetches an ad and can fail.
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }
}
