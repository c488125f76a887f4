/*
 * Plays the chosen trumpet. It reads the picture and the sound resources from its arguments, hands
 * them to TrumperView along with the two valve images, and preloads every sound into a SoundPool.
 * Pressing play asks the view which sound the held valves pick and plays it only while the stored
 * sound flag is on. The pool lives from onCreateView to onDestroyView, so the bundle given to
 * newInstance must carry both keys before the view is built.
 */
package com.nornelio.playtrumpet.fragment;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.playtrumpet.R;
import com.nornelio.playtrumpet.util.Utils;
import com.nornelio.playtrumpet.view.TrumperView;
import com.squareup.picasso.Callback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The chosen trumpet: its valves, and a play button that sounds the note the held valves pick.
 */
public class FragmentTrumper extends Fragment {
    public static final String KEY_IMAGE = "KEY_IMAGE";
    public static final String KEY_SOUNDS = "KEY_SOUNDS";

    @Bind(R.id.trumperView)
    TrumperView trumperView;
    SoundPool soundPool;
    /**
     * SoundPool's id of each sound resource.
     */
    SparseIntArray soundIds = new SparseIntArray();

    public static FragmentTrumper newInstance(Bundle bundle) {
        FragmentTrumper fragment = new FragmentTrumper();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trumper, container, false);
        ButterKnife.bind(this, v);
        // If the arguments lack KEY_SOUNDS this is null, and the loop below throws.
        int[] sounds = getArguments().getIntArray(KEY_SOUNDS);
        trumperView.setTrumperImage(getArguments().getInt(KEY_IMAGE), new Callback.EmptyCallback());
        trumperView.setResNormal(R.drawable.flap_normal);
        trumperView.setResClick(R.drawable.flap_click);
        trumperView.setSounds(sounds);

        // One stream per sound, so with seven sounds up to seven can overlap.
        soundPool = new SoundPool(sounds.length, AudioManager.STREAM_MUSIC, 0);
        for (int sound : sounds) {
            // Keyed by resource id so that onPlay can turn the view's chosen resource into the
            // pool's id. Loading is asynchronous, so a play made right after creation may be
            // silent.
            soundIds.put(sound, soundPool.load(getActivity(), sound, 1));
        }
        return v;
    }

    @OnClick(R.id.btnPlay)
    void onPlay() {
        int sound = trumperView.getPlaySound();
        // getPlaySound returns 0 when the held valves match no sound, and that case plays nothing.
        if (sound != 0 && Utils.getClick(getActivity())) {
            soundPool.play(soundIds.get(sound), 1, 1, 1, 0, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new pool is built with each view, so it is released with the view.
        soundPool.release();
        ButterKnife.unbind(this);
    }
}
