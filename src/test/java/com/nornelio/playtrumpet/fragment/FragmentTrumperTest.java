/*
 * Exercises FragmentTrumper with the first trumpet picked through the real selection screen,
 * reading the view and pool fields directly. Touches check that a valve shows flap_click while
 * held and flap_normal after release. Robolectric's SoundPool shadow reports which resource play
 * used. The last test waits for Picasso and compares the trumpet size with the window-fitted size.
 */
package com.nornelio.playtrumpet.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nornelio.playtrumpet.R;
import com.nornelio.playtrumpet.activity.MainActivity;
import com.nornelio.playtrumpet.util.AndroidUtils;
import com.nornelio.playtrumpet.util.Utils;
import com.nornelio.playtrumpet.view.TrumperView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FragmentTrumperTest {
    private MainActivity activity;
    private FragmentTrumper fragment;
    private TrumperView view;

    @Before
    public void pickFirstTrumpet() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.setFragmentSelection();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.imgTrumpet1);
        fragment = (FragmentTrumper) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        view = fragment.trumperView;
    }

    // ButterKnife takes one click a frame, so the looper runs after each.
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(ImageView flap, int action, int shownRes) {
        // A touch at the view's origin; only the action differs between calls.
        flap.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        assertEquals(shownRes, shadowOf(flap.getDrawable()).getCreatedFromResId());
    }

    private boolean played(int res) {
        return shadowOf(fragment.soundPool).wasResourcePlayed(res);
    }

    @Test
    public void valvesSwapImagesAndPlayPicksTheirSound() {
        assertEquals(R.drawable.flap_normal, shadowOf(view.imgFlap2.getDrawable()).getCreatedFromResId());
        touch(view.imgFlap2, MotionEvent.ACTION_DOWN, R.drawable.flap_click);
        touch(view.imgFlap2, MotionEvent.ACTION_UP, R.drawable.flap_normal);
        click(R.id.btnPlay);
        // No valve is held after the release, and that pattern picks the last sound, sound6.
        assertTrue(played(R.raw.sound6));

        touch(view.imgFlap1, MotionEvent.ACTION_DOWN, R.drawable.flap_click);
        touch(view.imgFlap2, MotionEvent.ACTION_DOWN, R.drawable.flap_click);
        assertFalse(played(R.raw.sound3));
        click(R.id.btnPlay);
        // Valves 1 and 2 held with 3 up is the pattern true, true, false, index 3, so sound3 plays
        // only once play is clicked.
        assertTrue(played(R.raw.sound3));
    }

    @Test
    public void soundSwitchOffPlaysNothing() {
        // setClick flips the flag, which starts on, so this one call turns sound off.
        Utils.setClick(activity);
        click(R.id.btnPlay);
        assertFalse(played(R.raw.sound6));
    }

    @Test
    public void trumpetImageArrivesFittedToWindow() throws InterruptedException {
        // Picasso's dispatcher batches on the clock, which only moves with idleFor.
        for (int i = 0; i < 50 && view.imgTrumper.getDrawable() == null; i++) {
            // Polls up to 50 times. The sleep gives Picasso's background threads real time, and
            // idleFor then moves the clock so the batched result is delivered.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(view.imgTrumper.getDrawable());
        int[] window = AndroidUtils.getWindowsSizeParams(activity);
        // The expected size treats the picture as 200 by 80, fitted to the window while keeping
        // its ratio. For example, on a 320 by 480 window the scale is min(1.6, 6) = 1.6, which
        // gives 320 by 128.
        float scale = Math.min(window[0] / 200f, window[1] / 80f);
        assertArrayEquals(new int[]{Math.round(200 * scale), Math.round(80 * scale)}, view.getSizeImage());
    }
}
