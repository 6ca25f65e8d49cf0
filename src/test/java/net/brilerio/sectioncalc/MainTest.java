/*
 * Tests Activity_main's picture grid and its options menu. Each test starts from a fresh activity
 * whose main looper has been idled in open. The picture test reads the started-activity intents,
 * the help test inspects the latest AlertDialog, and the Facebook test checks the started intent
 * and then presses again with unresolved intents made to fail.
 */
package net.brilerio.sectioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private Activity_main main;

    @Before
    public void open() {
        main = Robolectric.buildActivity(Activity_main.class).setup().get();
        // Idling runs the main-looper tasks posted during setup, so each test starts from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressMenu(int id) {
        // Activity_main answers false for its own items, so only what the press did is checked.
        main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
    }

    @Test
    public void eachPictureOpensItsCalculator() {
        int[] pictures = {R.id.imageView11, R.id.imageView12, R.id.imageView13, R.id.imageView21,
                R.id.imageView22, R.id.imageView23, R.id.imageView31, R.id.imageView32, R.id.imageView33};
        Class<?>[] calculators = {Activity_rect.class, Activity_hrect.class, Activity_tsect.class,
                Activity_lsect.class, Activity_cir.class, Activity_hcir.class, Activity_csect.class,
                Activity_isect.class, Activity_zsect.class};
        for (int i = 0; i < pictures.length; i++) {
            assertTrue(main.findViewById(pictures[i]).performClick());
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            assertEquals(calculators[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void helpShowsTheHelpLayoutWithOkAndCancel() {
        pressMenu(R.id.item2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView help = (TextView) LayoutInflater.from(main).inflate(R.layout.help, null);
        // The dialog's view is compared with a freshly inflated help layout, so the dialog must
        // show that layout's text.
        assertEquals(help.getText(), ((TextView) shadowOf(dialog).getView()).getText());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted to the main looper and only takes effect once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void facebookOpensThePage() {
        pressMenu(R.id.item1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("fb://page/"));
        // With no app that opens fb:// links, the press must not crash the screen.
        shadowOf(main.getApplication()).checkActivities(true);
        pressMenu(R.id.item1);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
