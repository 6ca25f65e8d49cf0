/*
 * Computes the section properties of a channel shape from three sizes typed into a dialog: flange
 * width a, overall height b and a single thickness t shared by the web and both flanges. The edit
 * button opens the dialog. Calculate parses a, b and t, binds the twelve result views, computes
 * each property into fields from web and flange parts, then writes each one as text. Tapping a
 * picture stores an index in n, which showToast turns into a description. An interstitial ad loads
 * at creation and is shown, if ready, on pause, which also finishes the activity.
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

public class Activity_csect extends Activity {

	/**
	 * Inputs from the dialog; doCalculation treats the web as b - 2*t tall and each flange as a by
	 * t.
	 */
	float a;
	float b;
	float t;
	
	/**
	 * Results written by doCalculation and read by printToTextViews; they stay zero until the
	 * first successful Calculate.
	 */
	float area;
	float cx;
	float cy;
	float Ix;
	float Iy;
	float Jz;
	
	float kx;
	float ky;
	float rz;
	float sxmax;
	float sxmin;
	float sy;
	
	/**
	 * Picture index, 1 to 12, passed from imgClick to showToast.
	 */
	private int n;
	
	private TextView tv_area;
	private TextView tv_cx;
	private TextView tv_cy;
	private TextView tv_Ix;
	private TextView tv_Iy;
	private TextView tv_Jz;
	private TextView tv_kx;
	private TextView tv_ky;
	private TextView tv_rz;
	private TextView tv_sxmax;
	private TextView tv_sxmin;
	private TextView tv_sy;
	Button btn_edit;
	/**
	 * Set when the instance is built, so the dialog listeners can use the activity as their
	 * Context.
	 */
	final Context context = this;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_csect);
		
		btn_edit = (Button) findViewById(R.id.btn_csect_edit);
		
		// Each press inflates new input boxes, so no text carries over from the last dialog.
		btn_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popUpInputLayout();
			}
		});

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(this);

	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	    // Request for Ads
	    AdRequest adRequest = new AdRequest.Builder()
	                    		.build();

	    // Load ads into Interstitial Ad
	    interstitial.loadAd(adRequest);
	}
	
	// Initialize variables
	private void initializeViews() {
		// Output text views
		tv_area = (TextView) findViewById(R.id.tv_csect_area);
		// Runs before each calculation; the views are null until it does, so printing depends on
		// it.
		tv_cx = (TextView) findViewById(R.id.tv_csect_cx);
		tv_cy = (TextView) findViewById(R.id.tv_csect_cy);
		tv_Ix = (TextView) findViewById(R.id.tv_csect_Ix);
		tv_Iy = (TextView) findViewById(R.id.tv_csect_Iy);
		tv_Jz = (TextView) findViewById(R.id.tv_csect_Jz);
		tv_kx = (TextView) findViewById(R.id.tv_csect_kx);
		tv_ky = (TextView) findViewById(R.id.tv_csect_ky);
		tv_rz = (TextView) findViewById(R.id.tv_csect_rz);
		tv_sxmax = (TextView) findViewById(R.id.tv_csect_sxmax);
		tv_sxmin = (TextView) findViewById(R.id.tv_csect_sxmin);
		tv_sy = (TextView) findViewById(R.id.tv_csect_sy);
		
	}
	
	// Main calculations
	private void doCalculation() {

		// web height between the flanges
		float hw = b - 2*t;
		
		// Perform calculation for field
		area = (b - 2*t) * t + 2*a*t;
		
		// Area-weighted mean of the part centroids, measured from the web's outer face: the web's
		// at t/2, each flange's at a/2. The denominator equals area. For a = 4, b = 10, t = 1: hw
		// = 8, area = 8 + 8 = 16, cx = (4 + 16)/16 = 1.25.
		cx = (t*hw*(t/2) + 2*a*t*(a/2)) / (t*hw + 2*a*t); // centroid distance from y-axis
		// The shape is symmetric about mid-height, so cy is half the overall height: 5 in the
		// example.
		cy = b/2;
		
		// The web's own t*hw^3/12, both flanges' own 2*a*t^3/12, and the parallel-axis shift of
		// the flanges, whose centroids lie cy - t/2 from the axis. Example: 42.67 + 0.67 + 8*4.5^2
		// = 205.33.
		Ix = (float) (t * Math.pow(b - 2*t, 3)/12 + 2*a*t*t*t/12 + 2*a*t*Math.pow(cy - t/2, 2));
		// Same build about the vertical centroidal axis: the web about its own axis plus a shift
		// of cx - t/2, the flanges about their own axis (t*2*a^3/12) plus a shift of a/2 - cx.
		// Example: 0.67 + 4.5 + 10.67 + 4.5 = 20.33.
		Iy = ((b - 2*t)*t*t*t)/12 + (b - 2*t)*t*(cx - t/2)*(cx - t/2) + (t*2*a*a*a)/12 + a*2*t*(a/2 - cx)*(a/2 - cx);
		// Perpendicular axis rule: the polar moment is the sum of the two.
		Jz = Ix + Iy;
		
		// When t is zero, area and the cx denominator are zero, so cx comes out NaN, and so do Iy,
		// Jz, the radii and sy.
		kx = (float) Math.sqrt(Ix / area);
		// Example: kx = sqrt(205.33/16), about 3.58, and ky = sqrt(20.33/16), about 1.13.
		ky = (float) Math.sqrt(Iy / area);
		// Equals sqrt(Jz/area), combining both radii.
		rz = (float) Math.sqrt(kx * kx + ky * ky);
		
		// The top and bottom fibres are both cy from the axis, so both moduli are Ix/cy: 41.07 in
		// the example.
		sxmax = Ix / cy;
		sxmin = Ix / cy;
		// Divides by cx, the distance from the centroid to the web's outer face: 20.33/1.25 is
		// about 16.27.
		sy = Iy / cx;
	}

	// Display calculated values in output fields
	private void printToTextViews() {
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

	// Pop-up layout to get user inputs
	private void popUpInputLayout() {
		LayoutInflater li = LayoutInflater.from(context);
		View editView = li.inflate(R.layout.layout_csect_input, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		alertDialogBuilder.setView(editView);
		final EditText et_a = (EditText) editView
				.findViewById(R.id.et_csect_input_a);
		final EditText et_b = (EditText) editView
				.findViewById(R.id.et_csect_input_b);
		final EditText et_t = (EditText) editView
				.findViewById(R.id.et_csect_input_t);

		// Not cancelable, so only the two buttons close the dialog.
		alertDialogBuilder.setCancelable(false)
				.setPositiveButton("Calculate",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								// Any one empty box aborts, leaving the inputs and shown results
								// as they were.
								if (et_a.getText().length() == 0 || et_b.getText().length() == 0 || et_t.getText().length() == 0) {
									dialog.cancel();
								} else {
									// Parsed in the order a, b, t. If b or t fails, the fields
									// before it are already overwritten, but no recalculation
									// runs.
									try {
										a = Float.valueOf(et_a.getText()
												.toString());
										b = Float.valueOf(et_b.getText()
												.toString());
										t = Float.valueOf(et_t.getText()
												.toString());
									} catch (NumberFormatException e) {
										// Text that is no number, such as a lone ".", counts as an empty field.
										dialog.cancel();
										return;
									}
									// Bind the views, calculate, then print; printing needs both
									// earlier steps.
									initializeViews();
									doCalculation();
									printToTextViews();
								}
							}
						})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
		AlertDialog alertD = alertDialogBuilder.create();
		alertD.show();
	}
	
	// Listener for pictures on main UI
	public void imgClick(View v) {
		// An id not listed leaves n unchanged and shows no toast.
		switch (v.getId()) {
		case R.id.iv_area:
			n = 1;
			showToast(null);
			break;

		case R.id.iv_cx:
			n = 2;
			showToast(null);
			break;

		case R.id.iv_cy:
			n = 3;
			showToast(null);
			break;

		case R.id.iv_Ix:
			n = 4;
			showToast(null);
			break;

		case R.id.iv_Iy:
			n = 5;
			showToast(null);
			break;

		case R.id.iv_Jz:
			n = 6;
			showToast(null);
			break;

		case R.id.iv_kx:
			n = 7;
			showToast(null);
			break;

		case R.id.iv_ky:
			n = 8;
			showToast(null);
			break;

		case R.id.iv_rz:
			n = 9;
			showToast(null);
			break;

		case R.id.iv_sxmax:
			n = 10;
			showToast(null);
			break;

		case R.id.iv_sxmin:
			n = 11;
			showToast(null);
			break;
			
		case R.id.iv_sy:
			n = 12;
			showToast(null);
			break;
			
		}
	}

	// shows toast
	private void showToast(String msg) {
		// imgClick sets n only to 1 through 12, so msg is always replaced before the toast is
		// built.
		switch (n) {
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
		Toast toast = Toast.makeText(getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		toast.show();
	}
	
	@Override
	protected void onPause() {
		// The ad is shown only once loaded.
		displayInterstitial();
		
		// Call finish() on your Activity
		finish();
		// Finishing on every pause drops the entered sizes and results when the screen is left.
		super.onPause();
	}
	
	// Invoke displayInterstitial() when Interstitial Ad should be shown
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	}

}
