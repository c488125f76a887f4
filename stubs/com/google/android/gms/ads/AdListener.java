// Stand-in for the ads SDK, which is not served here: the members this app calls, nothing shown or fetched.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
