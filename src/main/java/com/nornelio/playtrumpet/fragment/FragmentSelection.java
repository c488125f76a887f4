/*
 * Shows the two trumpet pictures. Tapping either one fills the bundle that FragmentTrumper reads:
 * the chosen picture goes under KEY_IMAGE and the shared SOUNDS array under KEY_SOUNDS. It then
 * asks MainActivity for its interstitial and switches to the trumpet screen.
 */
package com.nornelio.playtrumpet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.playtrumpet.R;
import com.nornelio.playtrumpet.activity.MainActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Choice of trumpet. Both share one set of seven sounds, lowest (all valves held) first.
 */
public class FragmentSelection extends Fragment {
    /**
     * The same array goes to every trumpet, and TrumperView maps each held-valve pattern to an
     * index in it, so the order matters.
     */
    static final int[] SOUNDS = new int[]{R.raw.sound0, R.raw.sound1, R.raw.sound2, R.raw.sound3,
            R.raw.sound4, R.raw.sound5, R.raw.sound6};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_selection, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.imgTrumpet1, R.id.imgTrumpet2})
    void onSelect(View v) {
        Bundle bundle = new Bundle();
        // Any clicked id other than imgTrumpet1 gets trumpet2; only the two bound ids can reach
        // this method.
        bundle.putInt(FragmentTrumper.KEY_IMAGE, v.getId() == R.id.imgTrumpet1 ? R.drawable.trumpet1 : R.drawable.trumpet2);
        bundle.putIntArray(FragmentTrumper.KEY_SOUNDS, SOUNDS);
        MainActivity activity = (MainActivity) getActivity();
        activity.showInterstitial();
        activity.setFragmentTrumper(bundle);
    }
}
