/*
 * Shows the opening screen: the play button asks the host MainActivity to open the trumpet
 * selection, and the sound button flips the sound flag stored through Utils and relabels itself to
 * match.
 */
package com.nornelio.playtrumpet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nornelio.playtrumpet.R;
import com.nornelio.playtrumpet.activity.MainActivity;
import com.nornelio.playtrumpet.util.Utils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The screen the app opens on: play, and the sound switch.
 */
public class FragmentMain extends Fragment {
    @Bind(R.id.btnSound)
    Button btnSound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, v);
        // The label is read only from the stored flag, so it is set here when the view is built as
        // well as after each flip.
        showClick();
        return v;
    }

    @OnClick(R.id.btnPlay)
    void onPlay() {
        ((MainActivity) getActivity()).setFragmentSelection();
    }

    @OnClick(R.id.btnSound)
    void onSound() {
        Utils.setClick(getActivity());
        showClick();
    }

    private void showClick() {
        btnSound.setText(Utils.getClick(getActivity()) ? R.string.sound_on : R.string.sound_off);
    }
}
