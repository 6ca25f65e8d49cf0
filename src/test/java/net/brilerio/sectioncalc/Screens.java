package net.brilerio.sectioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as Android does, follows the screens it starts and drives its calculators. */
final class Screens {

    /** The manifest's launcher activity, started from the launcher intent. */
    static Activity launch() throws Exception {
        // Resolved through the manifest, so this name must match the app's package.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("net.brilerio.sectioncalc");
        return start(intent);
    }

    /** The activity that {@code from} started; waits out splash's 3 s. */
    static Activity next(Activity from) throws Exception {
        Intent intent = null;
        // Polls every 50 ms for up to 6 s, twice splash's 3 s, because that screen is started late
        // rather than during setup.
        for (long end = System.currentTimeMillis() + 6000; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The class named in the intent is built with that same intent, so it sees the extras it
        // was sent.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Presses Edit, types each value into its field of the dialog and presses {@code button}. */
    static AlertDialog enter(Activity calculator, int edit, int button, Object... fieldsAndValues) {
        calculator.findViewById(edit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Entries pair by position: each field id at an even index, its text right after it.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fieldsAndValues[i])).setText((String) fieldsAndValues[i + 1]);
        }
        dialog.getButton(button).performClick();
        // Lets the button's handling, including any dismissal, finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Opens a calculator, types the values and presses Calculate; then presses it again with a lone
     * "." in the last field, which must close the dialog like an empty field and keep the results.
     */
    static Activity calculate(Class<? extends Activity> c, int edit, Object... fieldsAndValues) {
        Activity calculator = Robolectric.buildActivity(c).setup().get();
        enter(calculator, edit, DialogInterface.BUTTON_POSITIVE, fieldsAndValues);
        // The clone leaves the caller's array unchanged, since some tests reuse it.
        Object[] dot = fieldsAndValues.clone();
        dot[dot.length - 1] = ".";
        assertFalse(enter(calculator, edit, DialogInterface.BUTTON_POSITIVE, dot).isShowing());
        return calculator;
    }

    /** Checks each result view's number against the value worked out by hand. */
    static void check(Activity calculator, double... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            double expected = idsAndValues[i + 1];
            String shown = ((TextView) calculator.findViewById((int) idsAndValues[i])).getText().toString();
            // The tolerance is relative: 1e-4 of the expected value, so 0.0012 for 12; an expected
            // 0 would need an exact match.
            assertEquals(expected, Float.parseFloat(shown), Math.abs(expected) * 1e-4);
        }
    }
}
