/*
 * Hosts the app's fragments in a single portrait screen and shows a banner ad and an interstitial
 * ad. On first creation it loads FragmentMain into the container. The setFragmentSelection and
 * setFragmentTrumper methods push screens onto the back stack. Back then returns to FragmentMain
 * and clears the stack. The interstitial is reloaded each time it closes, so showInterstitial
 * usually finds a loaded ad. That method shows it only on every second call.
 */
package com.nornelio.playtrumpet.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nornelio.playtrumpet.Logs;
import com.nornelio.playtrumpet.R;
import com.nornelio.playtrumpet.activity.base.BaseActivity;
import com.nornelio.playtrumpet.fragment.FragmentMain;
import com.nornelio.playtrumpet.fragment.FragmentSelection;
import com.nornelio.playtrumpet.fragment.FragmentTrumper;

public class MainActivity extends BaseActivity {
    public boolean firstStart = true;
    InterstitialAd mInterstitialAd;
    /**
     * Counts showInterstitial calls; its parity decides whether the ad is shown.
     */
    private int countGames = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_id_interstitial));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Starts loading the next interstitial as soon as the shown one closes, so the
                // next eligible call can display it.
                requestNewInterstitial();

            }
        });
        // Starts the first interstitial load at startup; isLoaded stays false until this finishes.
        requestNewInterstitial();


        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("385633C23F8EBF698D9BC20B9B7B3B1E").build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logs.d("onAdFailedToLoad: " + errorCode);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                Logs.d("onAdLoaded");
                int visibility = adView.getVisibility();
                adView.setVisibility(View.GONE);
                // Setting GONE and then restoring the original visibility leaves the state
                // unchanged but makes the banner be laid out again after its content arrives.
                adView.setVisibility(visibility);
            }
        });


        // On recreation the fragment manager restores the previous fragments itself, so adding
        // FragmentMain here again would stack a second copy.
        if (savedInstanceState == null) {
            onSwitchFragment(new FragmentMain(), "", false, true, R.id.flContainer);
        }
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Any pushed screen sends Back to a fresh FragmentMain with add set to false, which
        // empties the back stack; only with an empty stack does the activity handle Back and
        // close.
        if (count > 0) {
            onSwitchFragment(new FragmentMain(), "", false, true, R.id.flContainer);
        } else {
            super.onBackPressed();
        }

    }




    public void setFragmentSelection() {
        onSwitchFragment(new FragmentSelection(), "", true, true, R.id.flContainer);
    }

    public void setFragmentTrumper(Bundle bundle) {
        onSwitchFragment(FragmentTrumper.newInstance(bundle), "", true, true, R.id.flContainer);
    }

    public void showInterstitial() {
        // Shows the ad when the count is odd before the increment: the first call (0) skips, the
        // second (1) shows if loaded, the third (2) skips. A call that finds no loaded ad still
        // advances the count.
        if (countGames % 2 != 0 && mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        countGames++;
    }

    /**
     * To create a new AdRequest | mInterstitial.setAdListener
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("385633C23F8EBF698D9BC20B9B7B3B1E").build();

        mInterstitialAd.loadAd(adRequest);
    }


}
