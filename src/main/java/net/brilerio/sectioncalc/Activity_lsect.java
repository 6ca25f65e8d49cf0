/*
 * Computes section properties of an L-shaped cross section from four dimensions typed into a
 * dialog and shows them in twelve text views. The Edit button opens popUpInputLayout, whose
 * Calculate button parses a, b, t1 and t2 into fields and then calls initializeViews,
 * doCalculation and printToTextViews in that order, all sharing the output fields. Tapping one of
 * the labelled images calls imgClick, which stores a code in n for showToast to turn into a
 * description. An interstitial ad is loaded at creation and shown, if ready, when the activity
 * pauses, which also finishes it.
 */
package net.brilerio.sectioncalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_lsect extends Activity {

    // References to Objects in Layout
    private TextView tv_area,tv_cx,tv_cy,tv_Ix,tv_Iy,tv_Jz,tv_kx,tv_ky,tv_rz,tv_sxmax,tv_sxmin,tv_sy;
    Button btn_edit;

    // Variables for Input
    float a,b,t1,t2;

    // Variables for Output
    float area,cx,cy,Ix,Iy,Jz,kx,ky,rz,sxmax,sxmin,sy;

    // Context
    final Context context = this;

    /**
     * Holds the code from the last image tap, 1 to 12, which showToast maps to its text.
     */
    private int n;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lsect);

        // Find 'Edit' button
        btn_edit = (Button) findViewById(R.id.btn_lsect_edit);

        // Set Click Listener for 'Edit' button
        btn_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Calling the alert dialog box to input values

                popUpInputLayout();
            }
        });

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        // Loading starts at creation so the ad has time to arrive before onPause asks for it;
        // displayInterstitial skips showing until isLoaded reports true.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading ad
        interstitial.loadAd(adRequest);
    }

    // Function to initialize 'TextViews'
    private void initializeViews()
    {
        // These lookups run on each calculation rather than in onCreate; printToTextViews needs
        // these fields set first, so the call order in the Calculate handler matters.
        tv_area = (TextView) findViewById(R.id.tv_lsect_area);
        tv_cx = (TextView) findViewById(R.id.tv_lsect_cx);
        tv_cy = (TextView) findViewById(R.id.tv_lsect_cy);
        tv_Ix = (TextView) findViewById(R.id.tv_lsect_Ix);
        tv_Iy = (TextView) findViewById(R.id.tv_lsect_Iy);
        tv_Jz = (TextView) findViewById(R.id.tv_lsect_Jz);
        tv_kx = (TextView) findViewById(R.id.tv_lsect_kx);
        tv_ky = (TextView) findViewById(R.id.tv_lsect_ky);
        tv_rz = (TextView) findViewById(R.id.tv_lsect_rz);
        tv_sxmax = (TextView) findViewById(R.id.tv_lsect_sxmax);
        tv_sxmin = (TextView) findViewById(R.id.tv_lsect_sxmin);
        tv_sy = (TextView) findViewById(R.id.tv_lsect_sy);
    }

    // Function to do math operations
    private void doCalculation() {

        // Area
        area = a*t1 + (b-t1)*t2;

        // cx
        cx = (a*t1*t1/2+(b-t1)*t2*(t1 + (b-t1)/2))/(a*t1+(b-t1)*t2);

        // cy
        cy = (a*t1*a/2+(b-t1)*t2*t2/2)/(a*t1+(b-t1)*t2);

        // Ix
        Ix = (float) ((t1*a*a*a/12 + a*t1*Math.pow(a/2-cy,2)) + (b-t1)*t2*t2*t2/12 + (b-t1)*t2*Math.pow(cy-t2/2,2));

        // Iy
        Iy = (float) (a*t1*t1*t1/12 + t2*Math.pow(b-t1,3)/12 + a*t1*Math.pow(cx-t1/2,2) + (b-t1)*t2*Math.pow((t1 + (b-t1)/2)-cx,2));

        // The formulas above split the L into a vertical leg of height a and width t1 spanning x
        // from 0 to t1, and a horizontal leg of length b minus t1 and thickness t2 beside it, then
        // apply the parallel axis rule to each. For a = b = 10 and t1 = t2 = 2: area = 20 + 16 =
        // 36, cx = cy = 116 / 36 ≈ 3.22, and Ix ≈ 166.7 + 63.2 + 5.3 + 79.0 ≈ 314.2. A zero area
        // gives NaN or Infinity in float arithmetic rather than an exception.
        Jz = Ix + Iy;

        // kx,ky,rz
        kx = (float) Math.sqrt(Ix/area);
        // Each radius of gyration is the square root of its moment over the area; in the example
        // kx = sqrt(314.2 / 36) ≈ 2.95.
        ky = (float) Math.sqrt(Iy/area);
        // Equal to sqrt(Jz / area), since Jz = Ix + Iy.
        rz = (float) Math.sqrt(Math.pow(kx,2)+Math.pow(ky,2));

        // Divides by the centroid's distance to the edge at y = 0, so this is the larger modulus
        // whenever the centroid sits below mid-height; in the example 314.2 / 3.22 ≈ 97.5.
        sxmax = Ix/cy;
        // Uses the distance to the far edge at y = a, here 10 − 3.22 = 6.78, giving about 46.4.
        sxmin = Ix/(a-cy);
        // Uses only the distance from the centroid to the edge at x = 0.
        sy = Iy/cx;
    }

    // Function to set Output
    private void printToTextViews() {

        // Set Values
        tv_area.setText(String.valueOf(area));
        tv_cx.setText(String.valueOf(cx));
        tv_cy.setText(String.valueOf(cy));
        tv_Ix.setText(String.valueOf(Ix));
        tv_Iy.setText(String.valueOf(Iy));
        tv_Jz.setText(String.valueOf(Jz));
        tv_kx.setText(String.valueOf(kx));
        tv_ky.setText(String.valueOf(ky));
        tv_rz.setText(String.valueOf(rz));
        tv_sxmax.setText(String.valueOf(sxmax));
        tv_sxmin.setText(String.valueOf(sxmin));
        tv_sy.setText(String.valueOf(sy));

    }

    // Pop-up alert dialog box to input values
    private void popUpInputLayout() {

        // get layout_lsect_input.xml view
        LayoutInflater li = LayoutInflater.from(context);
        // A new view is inflated on each Edit press, so values typed in an earlier dialog are not
        // carried over.
        View editView = li.inflate(R.layout.layout_lsect_input, null);

        // Create an alert dialog box RIGHT HERE
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // Set layout_lsect_input.xml to AlertDialog builder
        alertDialogBuilder.setView(editView);

        // Initialize References for AlertDialogue Box
        final EditText et_a = (EditText) editView.findViewById(R.id.et_lsect_input_a);
        final EditText et_b = (EditText) editView.findViewById(R.id.et_lsect_input_b);
        final EditText et_t1 = (EditText) editView.findViewById(R.id.et_lsect_input_t1);
        final EditText et_t2 = (EditText) editView.findViewById(R.id.et_lsect_input_t2);

        // Set Dialogue Box
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Calculate",
                        new DialogInterface.OnClickListener() {
                            // Android closes the dialog after this handler returns, whichever
                            // branch runs; setCancelable(false) means only the two buttons can
                            // close it.
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // If any input box is empty cancel calculation
                                if (et_a.getText().length() == 0|et_b.getText().length() == 0|et_t1.getText().length() == 0|et_t2.getText().length() == 0){
                                    // Leaves the shown results and the input fields as they were.
                                    // The single | evaluates all four length checks but gives the
                                    // same outcome as ||.
                                    dialog.cancel();
                                }
                                else{
                                    // Transfer values from EditText
                                    try {
                                        // If a later field fails to parse, the earlier fields are
                                        // already overwritten, but nothing is recalculated, so the
                                        // shown results stay as before.
                                        a = Float.valueOf(et_a.getText().toString());
                                        b = Float.valueOf(et_b.getText().toString());
                                        t1 = Float.valueOf(et_t1.getText().toString());
                                        t2 = Float.valueOf(et_t2.getText().toString());
                                    } catch (NumberFormatException e) {
                                        // Text that is no number, such as a lone ".", counts as an empty field.
                                        dialog.cancel();
                                        return;
                                    }

                                    // Initialize TextViews
                                    initializeViews();

                                    // Calculate output values
                                    doCalculation();

                                    // Print to textViews
                                    printToTextViews();

                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // Create Dialogue and show it
        AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();
    }
    // Function to toast what parameter was calculated
    public void imgClick(View v) {
        // msg stays null here; showToast picks the text itself from n.
        String msg = null;
        switch (v.getId()) {
            case R.id.iv_area:
                n=1;
                break;
            case R.id.iv_cx:
                n=2;
                break;
            case R.id.iv_cy:
                n=3;
                break;
            case R.id.iv_Ix:
                n=4;
                break;
            case R.id.iv_Iy:
                n=5;
                break;
            case R.id.iv_Jz:
                n=6;
                break;
            case R.id.iv_kx:
                n=7;
                break;
            case R.id.iv_ky:
                n=8;
                break;
            case R.id.iv_rz:
                n=9;
                break;
            case R.id.iv_sxmax:
                n=10;
                break;
            case R.id.iv_sxmin:
                n=11;
                break;
            case R.id.iv_sy:
                n=12;
                break;
            default:
                // A view without a matching id returns without a toast and leaves n unchanged.
                return;
        }

        showToast(msg);

    }

    private void showToast(String msg) {
        // Every code imgClick can set has a case here, so msg is replaced before the toast is
        // made.
        switch(n) {
            case 1:
                msg = "Area of the section";
                break;
            case 2:
                msg = "Distance of centroid from y-axis";
                break;
            case 3:
                msg = "Distance of centroid from x-axis";
                break;
            case 4:
                msg = "Moment of Inertia about centroidal x-axis";
                break;
            case 5:
                msg = "Moment of Inertia about centroidal y-axis";
                break;
            case 6:
                msg = "Polar Moment of Inertia about centroidal z-axis";
                break;
            case 7:
                msg = "Radius of Gyration about centroidal x-axis";
                break;
            case 8:
                msg = "Radius of Gyration about centroidal y-axis";
                break;
            case 9:
                msg = "Radius of Gyration about centroidal z-axis";
                break;
            case 10:
                msg = "Maximum Section Modulus from neutral axis ";
                break;
            case 11:
                msg = "Minimum Section Modulus from neutral axis ";
                break;
            case 12:
                msg = "Section Modulus from centroidal y axis ";
                break;

        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any pause ends this activity, so inputs and results are not kept for a return; the ad is
     * offered first.
     */
    @Override
    protected void onPause() {

        // Show the interstitial
        displayInterstitial();

        // Finish the Activity
        finish();

        super.onPause();
    }

    public void displayInterstitial() {

        // Showing is skipped when the request from onCreate has not finished loading or has
        // failed.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
