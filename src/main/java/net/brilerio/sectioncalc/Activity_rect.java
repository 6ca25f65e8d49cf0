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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Works out the properties of a solid b by h rectangle, using the same dialog, output and ad flow
 * as the L section.
 */
public class Activity_rect extends Activity {

    // References to Objects in Layout
    private TextView tv_area,tv_cx,tv_cy,tv_Ix,tv_Iy,tv_Jz,tv_kx,tv_ky,tv_rz,tv_sxmax,tv_sxmin,tv_sy;
    Button btn_edit;

    // Variables for Input
    float b,h;

    // Variables for Output
    float area,cx,cy,Ix,Iy,Jz,kx,ky,rz,sxmax,sxmin,sy;

    // Context
    final Context context = this;

    private InterstitialAd interstitial;

    // Function to initialize 'TextViews'
    private void initializeViews()
    {
        tv_area = (TextView) findViewById(R.id.tv_rect_area);
        tv_cx = (TextView) findViewById(R.id.tv_rect_cx);
        tv_cy = (TextView) findViewById(R.id.tv_rect_cy);
        tv_Ix = (TextView) findViewById(R.id.tv_rect_Ix);
        tv_Iy = (TextView) findViewById(R.id.tv_rect_Iy);
        tv_Jz = (TextView) findViewById(R.id.tv_rect_Jz);
        tv_kx = (TextView) findViewById(R.id.tv_rect_kx);
        tv_ky = (TextView) findViewById(R.id.tv_rect_ky);
        tv_rz = (TextView) findViewById(R.id.tv_rect_rz);
        tv_sxmax = (TextView) findViewById(R.id.tv_rect_sxmax);
        tv_sxmin = (TextView) findViewById(R.id.tv_rect_sxmin);
        tv_sy = (TextView) findViewById(R.id.tv_rect_sy);
    }

    // Function to do math operations
    private void doCalculation() {

        // Area
        area = b*h;

        // cx
        cx = b/2;

        // cy
        cy = h/2;

        // Ix
        Ix = b*h*h*h/12;

        // Iy
        Iy = h*b*b*b/12;

        // Example: b=2 and h=6 give area 12, Ix 36, Iy 4 and Jz 40.
        Jz = Ix + Iy;

        // kx,ky,rz
        kx = (float) Math.sqrt(Ix/area);
        ky = (float) Math.sqrt(Iy/area);
        // With b=2 and h=6, kx=√3 and ky=√(1/3), so rz=√(10/3), about 1.83.
        rz = (float) Math.sqrt(kx*kx+ky*ky);

        // A zero h makes cy zero, and float division then gives NaN or Infinity with no exception.
        sxmax = Ix/cy;
        // For a rectangle cy is h/2, so this gives the same value as sxmax; both are kept so the
        // output matches the other sections.
        sxmin = Ix/(h-cy);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rect);

        // Find 'Edit' button
        btn_edit = (Button) findViewById(R.id.btn_rect_edit);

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
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading ad
        interstitial.loadAd(adRequest);
    }

    // Pop-up alert dialog box to input values
    private void popUpInputLayout() {

        // get layout_rect_input.xml view
        LayoutInflater li = LayoutInflater.from(context);
        View editView = li.inflate(R.layout.layout_rect_input, null);

        // Create an alert dialog box RIGHT HERE
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // Set layout_rect_input.xml to AlertDialog builder
        alertDialogBuilder.setView(editView);

        // Initialize Reference to EditText on Alert Dialogue Box
        final EditText et_b = (EditText) editView.findViewById(R.id.et_rect_input_b);
        final EditText et_h = (EditText) editView.findViewById(R.id.et_rect_input_h);

        // Set Dialogue Box
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Calculate",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // If any 'EditText' is empty cancel calculation
                                if (et_b.getText().length() == 0| et_h.getText().length() == 0){
                                    // An empty box closes the dialog and keeps the earlier
                                    // results; zero or negative values are not rejected.
                                    dialog.cancel();
                                }
                                else{
                                    // Transfer values from EditText
                                    try {
                                        b = Float.valueOf(et_b.getText().toString());
                                        h = Float.valueOf(et_h.getText().toString());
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

    /**
     * The screen finishes whenever it is paused, so results are never kept across a pause.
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

        // Nothing is shown if the ad has not loaded yet.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
