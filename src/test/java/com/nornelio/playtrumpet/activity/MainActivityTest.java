/*
 * Drives MainActivity under Robolectric through its screen flow: the main screen, trumpet
 * selection, the trumpet screen and back navigation, plus the stored sound flag and the
 * interstitial used on picks. Fragment commits run on the main looper, so every check idles it
 * before reading the fragment in flContainer. The stubbed ads SDK loads interstitials at once, so
 * isLoaded can be asserted right after a pick.
 */
package com.nornelio.playtrumpet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.nornelio.playtrumpet.R;
import com.nornelio.playtrumpet.fragment.FragmentMain;
import com.nornelio.playtrumpet.fragment.FragmentSelection;
import com.nornelio.playtrumpet.fragment.FragmentTrumper;
import com.nornelio.playtrumpet.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    // Starts the app as Android does: the launcher activity that the manifest names.
    @Before
    public void launchFromManifest() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the launch intent the manifest declares, and the cast
        // below fails if it is not MainActivity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private Fragment shown() {
        // Runs pending commits, so the lookup sees the latest transaction and not the one before
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    // ButterKnife takes one click a frame, so the looper runs after each.
    private void click(int id) {
        shown().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsMainScreen() {
        assertTrue(shown() instanceof FragmentMain);
    }

    @Test
    public void backGoesToFreshMainScreenThenFinishes() {
        Fragment main = shown();
        click(R.id.btnPlay);
        assertTrue(shown() instanceof FragmentSelection);
        activity.onBackPressed();
        assertTrue(shown() instanceof FragmentMain);
        // Back builds a new FragmentMain instead of popping the old one and leaves the back stack
        // empty, so the second back finishes the activity.
        assertNotSame(main, shown());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundSwitchFlipsStoredFlagAndNewMainScreenShowsIt() {
        // The flag starts on, so one click turns it off.
        click(R.id.btnSound);
        assertFalse(Utils.getClick(activity));
        // Switches by a direct call; shown() then runs the looper so the selection is committed
        // before back is pressed.
        activity.setFragmentSelection();
        shown();
        activity.onBackPressed();
        Button sound = shown().getView().findViewById(R.id.btnSound);
        assertEquals(activity.getString(R.string.sound_off), sound.getText().toString());
        click(R.id.btnSound);
        assertEquals(activity.getString(R.string.sound_on), sound.getText().toString());
    }

    @Test
    public void pickOpensTrumperAndSecondPickShowsInterstitial() {
        activity.setFragmentSelection();
        shown().getView().findViewById(R.id.imgTrumpet2).performClick();
        assertTrue(activity.mInterstitialAd.isLoaded());
        Fragment trumper = shown();
        assertTrue(trumper instanceof FragmentTrumper);
        assertEquals(R.drawable.trumpet2, trumper.getArguments().getInt(FragmentTrumper.KEY_IMAGE));
        assertEquals(7, trumper.getArguments().getIntArray(FragmentTrumper.KEY_SOUNDS).length);

        activity.onBackPressed();
        activity.setFragmentSelection();
        shown().getView().findViewById(R.id.imgTrumpet1).performClick();
        // The second pick uses the ad up, so isLoaded is false before the looper runs; after
        // shown() idles the looper, it is loaded again.
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertEquals(R.drawable.trumpet1, shown().getArguments().getInt(FragmentTrumper.KEY_IMAGE));
        assertTrue(activity.mInterstitialAd.isLoaded());
    }
}
