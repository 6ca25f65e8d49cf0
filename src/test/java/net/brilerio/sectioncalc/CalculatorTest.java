/*
 * Runs each of the nine section calculators through Screens.calculate, which opens the activity,
 * types dimensions into its Edit dialog and presses Calculate, then presses it again with "." as
 * the last value to show that results survive bad input. Screens.check then reads each result view
 * as a float and compares it with a hand-worked value, allowing a relative error of 1e-4, so an
 * expected 0 would need an exact match. The later tests cover a cancelled or incomplete dialog,
 * the symbol toasts on one screen, and pausing a calculator.
 */
package net.brilerio.sectioncalc;

import static net.brilerio.sectioncalc.Screens.calculate;
import static net.brilerio.sectioncalc.Screens.check;
import static net.brilerio.sectioncalc.Screens.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Expected values are worked out by hand from the inputs (parallel-axis theorem). */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void rectangle() {
        // Input is width b = 2 and height h = 6, so Ix = 2·6³/12 = 36, Iy = 6·2³/12 = 4 and Jz =
        // Ix + Iy = 40.
        Activity a = calculate(Activity_rect.class, R.id.btn_rect_edit,
                R.id.et_rect_input_b, "2", R.id.et_rect_input_h, "6");
        // rz = √(40/12) = 1.82574, Sx = 36/3 = 12 and Sy = 4/1 = 4, each modulus being the inertia
        // over the half depth.
        check(a, R.id.tv_rect_area, 12, R.id.tv_rect_cx, 1, R.id.tv_rect_cy, 3, R.id.tv_rect_Ix, 36,
                R.id.tv_rect_Iy, 4, R.id.tv_rect_Jz, 40, R.id.tv_rect_rz, 1.82574, R.id.tv_rect_sxmax, 12,
                R.id.tv_rect_sy, 4);
    }

    @Test
    public void hollowRectangle() {
        // The outer 10 x 20 box minus the inner 8 x 16 box gives area 200 − 128 = 72 and Ix =
        // (10·20³ − 8·16³)/12 = 3936.
        Activity a = calculate(Activity_hrect.class, R.id.btn_hrect_edit,
                R.id.et_hrect_input_b1, "10", R.id.et_hrect_input_h1, "20",
                R.id.et_hrect_input_b2, "8", R.id.et_hrect_input_h2, "16");
        // Sx = 3936/10 = 393.6 and Sy = 984/5 = 196.8, using the outer half depth and half width.
        check(a, R.id.tv_hrect_area, 72, R.id.tv_hrect_cy, 10, R.id.tv_hrect_Ix, 3936, R.id.tv_hrect_Iy, 984,
                R.id.tv_hrect_sxmax, 393.6, R.id.tv_hrect_sy, 196.8);
    }

    /**
     * The flange is 100 x 10 and the stem is 12 x 90, so Iy = 10·100³/12 + 90·12³/12 = 846293.3.
     */
    @Test
    public void teeSection() {
        Activity a = calculate(Activity_tsect.class, R.id.btn_tsect_edit,
                R.id.et_tsect_input_b1, "100", R.id.et_tsect_input_h1, "10",
                R.id.et_tsect_input_b2, "12", R.id.et_tsect_input_h2, "90");
        // cy = (1000*95 + 1080*45)/2080 from the bottom of the stem
        check(a, R.id.tv_tsect_area, 2080, R.id.tv_tsect_cx, 50, R.id.tv_tsect_cy, 69.03846,
                R.id.tv_tsect_Ix, 2035410.3, R.id.tv_tsect_Iy, 846293.3,
                R.id.tv_tsect_sxmax, 65739.96, R.id.tv_tsect_sxmin, 29482.27);
    }

    @Test
    public void angleSection() {
        Activity a = calculate(Activity_lsect.class, R.id.btn_lsect_edit,
                R.id.et_lsect_input_a, "10", R.id.et_lsect_input_b, "8",
                R.id.et_lsect_input_t1, "2", R.id.et_lsect_input_t2, "1");
        // upright 2 x 10 and foot 6 x 1: cx = 50/26, cy = 103/26
        check(a, R.id.tv_lsect_area, 26, R.id.tv_lsect_cx, 1.923077, R.id.tv_lsect_cy, 3.961538,
                R.id.tv_lsect_Ix, 260.6282, R.id.tv_lsect_Iy, 98.51282,
                R.id.tv_lsect_sxmax, 65.78964, R.id.tv_lsect_sxmin, 43.16136, R.id.tv_lsect_sy, 51.22667);
    }

    /**
     * With d = 2, Ix = πd⁴/64 = π/4, kx = √(Ix/A) = 0.5 and rz = √((π/2)/π). Sx = Ix/r with r = 1.
     */
    @Test
    public void circle() {
        Activity a = calculate(Activity_cir.class, R.id.btn_cir_edit, R.id.et_cir_input_d, "2");
        check(a, R.id.tv_cir_area, Math.PI, R.id.tv_cir_cx, 1, R.id.tv_cir_Ix, Math.PI / 4,
                R.id.tv_cir_kx, 0.5, R.id.tv_cir_rz, Math.sqrt(0.5), R.id.tv_cir_sxmax, Math.PI / 4);
    }

    @Test
    public void hollowCircle() {
        // With D = 4 and d = 2, A = π(16 − 4)/4 = 3π, Ix = π(256 − 16)/64 = 11.781 and kx = √1.25.
        Activity a = calculate(Activity_hcir.class, R.id.btn_hcir_edit,
                R.id.et_hcir_input_D, "4", R.id.et_hcir_input_d, "2");
        check(a, R.id.tv_hcir_area, 3 * Math.PI, R.id.tv_hcir_cy, 2, R.id.tv_hcir_Ix, 11.78097,
                R.id.tv_hcir_kx, 1.118034, R.id.tv_hcir_sxmax, 5.890486);
    }

    @Test
    public void channelSectionGivesTheSameResultsOnEveryCalculate() {
        // The input array is reused for a further Calculate, so all three presses type the same
        // values.
        Object[] input = {R.id.et_csect_input_a, "50", R.id.et_csect_input_b, "100", R.id.et_csect_input_t, "5"};
        Activity a = calculate(Activity_csect.class, R.id.btn_csect_edit, input);
        // This third Calculate must leave every checked value unchanged, so a result may not build
        // on one from an earlier press.
        enter(a, R.id.btn_csect_edit, DialogInterface.BUTTON_POSITIVE, input);
        // web 90 x 5 at t/2, two flanges 50 x 5 at a/2: cx = (450*2.5 + 500*25)/950
        check(a, R.id.tv_csect_area, 950, R.id.tv_csect_cx, 14.34211, R.id.tv_csect_cy, 50,
                R.id.tv_csect_Ix, 1432916.7, R.id.tv_csect_Iy, 225005.5, R.id.tv_csect_ky, 15.38986,
                R.id.tv_csect_sy, 15688.46);
    }

    @Test
    public void iSection() {
        // The total height is 10 + 150 + 8 = 168, so the top fibre lies 67.32 above the centroid.
        Activity a = calculate(Activity_isect.class, R.id.btn_isect_edit,
                R.id.et_isect_input_b1, "100", R.id.et_isect_input_t1, "10",
                R.id.et_isect_input_b2, "60", R.id.et_isect_input_t2, "8",
                R.id.et_isect_input_h, "150", R.id.et_isect_input_t3, "6");
        // cy = (1000*163 + 480*4 + 900*83)/2380 from the bottom face
        // the wider top flange sets cx, and the top fibre, nearer to the centroid, sets Sx max
        check(a, R.id.tv_isect_area, 2380, R.id.tv_isect_cx, 50, R.id.tv_isect_cy, 100.68067,
                R.id.tv_isect_Ix, 10350070.6, R.id.tv_isect_Iy, 980033.3,
                R.id.tv_isect_sxmax, 153745.90, R.id.tv_isect_sxmin, 102800.97, R.id.tv_isect_sy, 19600.67);
    }

    @Test
    public void zSection() {
        // The area is 35·5 + 5·100 + 25·5 = 175 + 500 + 125 = 800.
        Activity a = calculate(Activity_zsect.class, R.id.btn_zsect_edit,
                R.id.et_zsect_input_b1, "40", R.id.et_zsect_input_b2, "30",
                R.id.et_zsect_input_h, "100", R.id.et_zsect_input_t, "5");
        // top leg 35 x 5, web 5 x 100, bottom leg 25 x 5
        check(a, R.id.tv_zsect_area, 800, R.id.tv_zsect_cx, 35.46875, R.id.tv_zsect_cy, 52.96875,
                R.id.tv_zsect_Ix, 1087115.9, R.id.tv_zsect_Iy, 120240.9, R.id.tv_zsect_sxmax, 23114.76,
                R.id.tv_zsect_sxmin, 20523.72, R.id.tv_zsect_sy, 3390.05);
    }

    @Test
    public void emptyFieldOrCancelKeepsTheEarlierResults() {
        Activity a = calculate(Activity_hrect.class, R.id.btn_hrect_edit,
                R.id.et_hrect_input_b1, "10", R.id.et_hrect_input_h1, "20",
                R.id.et_hrect_input_b2, "8", R.id.et_hrect_input_h2, "16");
        // These values would give area 12·30 − 6·4 = 336, so a result of 72 shows that the first
        // input still stands.
        Object[] other = {R.id.et_hrect_input_b1, "12", R.id.et_hrect_input_h1, "30",
                R.id.et_hrect_input_b2, "6", R.id.et_hrect_input_h2, "4"};
        // Cancel must not apply the typed values.
        enter(a, R.id.btn_hrect_edit, DialogInterface.BUTTON_NEGATIVE, other);
        // Copying the first six entries keeps three field-value pairs and leaves h2 untyped.
        // Calculate must still close the dialog.
        assertFalse(enter(a, R.id.btn_hrect_edit, DialogInterface.BUTTON_POSITIVE, Arrays.copyOf(other, 6)).isShowing());
        check(a, R.id.tv_hrect_area, 72, R.id.tv_hrect_Ix, 3936);
    }

    @Test
    public void eachSymbolToastsItsQuantity() {
        // Only setup is run, with no dimensions entered, so the toasts must not depend on any
        // calculated results.
        Activity a = Robolectric.buildActivity(Activity_isect.class).setup().get();
        int[] symbols = {R.id.iv_area, R.id.iv_cx, R.id.iv_cy, R.id.iv_Ix, R.id.iv_Iy, R.id.iv_Jz,
                R.id.iv_kx, R.id.iv_ky, R.id.iv_rz, R.id.iv_sxmax, R.id.iv_sxmin, R.id.iv_sy};
        String[] meanings = {"Area of the section", "Distance of centroid from y-axis",
                "Distance of centroid from x-axis", "Moment of Inertia about centroidal x-axis",
                "Moment of Inertia about centroidal y-axis", "Polar Moment of Inertia about centroidal z-axis",
                "Radius of Gyration about centroidal x-axis", "Radius of Gyration about centroidal y-axis",
                "Radius of Gyration about centroidal z-axis", "Maximum Section Modulus from neutral axis",
                "Minimum Section Modulus from neutral axis", "Section Modulus from centroidal y axis"};
        for (int i = 0; i < symbols.length; i++) {
            // performClick returns true only when the view has a click listener. The latest toast,
            // trimmed, must then name that symbol's quantity.
            assertTrue(a.findViewById(symbols[i]).performClick());
            assertEquals(meanings[i], ShadowToast.getTextOfLatestToast().trim());
        }
    }

    @Test
    public void leavingACalculatorShowsTheAdAndFinishes() {
        // A pause straight after setup must log exactly one line under the InterstitialAd tag and
        // leave the activity finishing.
        ActivityController<Activity_tsect> controller = Robolectric.buildActivity(Activity_tsect.class).setup();
        controller.pause();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(controller.get().isFinishing());
    }
}
