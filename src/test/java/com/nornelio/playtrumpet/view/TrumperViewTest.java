/*
 * Checks TrumperView's valve-to-sound rule on a bare view. With no sounds set, getPlaySound gives
 * 0. Each of seven held-valve patterns picks its own index in the sounds array, and the one
 * pattern outside them, only the third valve held, gives 0.
 */
package com.nornelio.playtrumpet.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrumperViewTest {
    @Test
    public void playSoundRule() {
        TrumperView view = new TrumperView(RuntimeEnvironment.getApplication());
        assertEquals(0, view.getPlaySound());

        view.setSounds(new int[]{10, 11, 12, 13, 14, 15, 16});
        boolean[][] held = {{true, true, true}, {true, false, true}, {false, true, true}, {true, true, false},
                {true, false, false}, {false, true, false}, {false, false, false}};
        for (int i = 0; i < held.length; i++) {
            view.flaps = held[i];
            assertEquals(10 + i, view.getPlaySound());
        }
        view.flaps = new boolean[]{false, false, true};
        assertEquals(0, view.getPlaySound());
    }
}
