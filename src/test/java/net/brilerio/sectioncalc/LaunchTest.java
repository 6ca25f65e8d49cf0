/*
 * Launches the app twice in one test. The first launch must pass through FirstTime, whose Start
 * button leads to Activity_main, while the second must go straight to Activity_main. The test
 * therefore needs the first-launch state to survive from one launch to the next.
 */
package net.brilerio.sectioncalc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsFirstTimeThenMain_laterLaunchGoesStraightToMain() throws Exception {
        // Screens.next polls for up to 6 s, which covers the splash delay before FirstTime is
        // started.
        Activity first = Screens.next(Screens.launch());
        assertEquals(FirstTime.class, first.getClass());
        first.findViewById(R.id.btn_firsttime_start).performClick();
        assertEquals(Activity_main.class, Screens.next(first).getClass());

        assertEquals(Activity_main.class, Screens.next(Screens.launch()).getClass());
    }
}
