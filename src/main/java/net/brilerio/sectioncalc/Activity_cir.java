/*
 * Computes the section properties of a solid circle from one diameter typed into a dialog and
 * shows them on screen. The edit button opens the dialog. Calculate parses the diameter into d,
 * binds the twelve result views, computes every property into fields and writes each one as text,
 * in that order. Tapping a property's picture stores an index in n, and showToast turns that index
 * into a short description. An interstitial ad is loaded at creation and shown, if ready, when the
 * screen pauses; the pause also finishes the activity.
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

public class Activity_cir extends Activity {

	/**
	 * Diameter from the dialog. An empty or unparsable entry returns before assigning it, so it
	 * keeps its last good value.
	 */
	float d;
	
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
	 * Picture index, 1 to 12, set by imgClick and read by showToast to pick the message.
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
	 * Set when the instance is built, so the dialog code inside the listeners can use the activity
	 * as its Context.
	 */
	final Context context = this;
	
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_cir);
		
		btn_edit = (Button) findViewById(R.id.btn_cir_edit);
		
		// Each press inflates a new input view, so the dialog's box does not carry text from the
		// previous dialog.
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
		tv_area = (TextView) findViewById(R.id.tv_cir_area);
		// Runs before every calculation rather than once in onCreate. The views stay null until it
		// runs, so printToTextViews depends on it having run first.
		tv_cx = (TextView) findViewById(R.id.tv_cir_cx);
		tv_cy = (TextView) findViewById(R.id.tv_cir_cy);
		tv_Ix = (TextView) findViewById(R.id.tv_cir_Ix);
		tv_Iy = (TextView) findViewById(R.id.tv_cir_Iy);
		tv_Jz = (TextView) findViewById(R.id.tv_cir_Jz);
		tv_kx = (TextView) findViewById(R.id.tv_cir_kx);
		tv_ky = (TextView) findViewById(R.id.tv_cir_ky);
		tv_rz = (TextView) findViewById(R.id.tv_cir_rz);
		tv_sxmax = (TextView) findViewById(R.id.tv_cir_sxmax);
		tv_sxmin = (TextView) findViewById(R.id.tv_cir_sxmin);
		tv_sy = (TextView) findViewById(R.id.tv_cir_sy);
		
	}
	
	// Main calculations
	private void doCalculation() {

		// Perform calculation for field
		area = (float) (d * Math.PI * d / 4);
		
		// The centroid is at the centre, half a diameter from each reference axis.
		cx = d / 2;
		cy = d / 2;
		
		// Ix of a solid circle is pi*d^4/64. For d = 2 this gives about 0.785, with area about
		// 3.142, so kx = sqrt(0.785/3.142) = 0.5 = d/4.
		Ix = (float) (Math.PI * Math.pow(d, 4) / 64);
		// By symmetry Iy equals Ix, and the perpendicular axis rule makes the polar moment their
		// sum, pi*d^4/32.
		Iy = Ix;
		Jz = Ix + Iy;
		
		// With d = 0 both Ix and area are zero, so 0/0 gives NaN here, in ky and rz, and the views
		// show "NaN".
		kx = (float) Math.sqrt(Ix / area);
		ky = kx;
		// Equals sqrt(Jz/area); for d = 2 that is sqrt(2)*0.5, about 0.707.
		rz = (float) Math.sqrt(kx * kx + ky * ky);
		
		// Ix divided by d/2, the distance from the centroid to the extreme fibre, giving
		// pi*d^3/32; for d = 2 this is 2*0.785/2, about 0.785. Symmetry lets one value fill all
		// three moduli.
		sxmax = 2 * Ix / d;
		sxmin = sxmax;
		sy = sxmax;
	}

	// Display calculated values in output fields
	private void printToTextViews() {
		// String.valueOf prints the float's full digits, so results are not rounded for display.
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
		View editView = li.inflate(R.layout.layout_cir_input, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		alertDialogBuilder.setView(editView);
		final EditText et_a = (EditText) editView
				.findViewById(R.id.et_cir_input_d);

		// Not cancelable, so only the two buttons close the dialog; back presses and outside taps
		// do not.
		alertDialogBuilder.setCancelable(false)
				.setPositiveButton("Calculate",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								// An empty box just closes the dialog, leaving d and the shown
								// results untouched.
								if (et_a.getText().length() == 0) {
									dialog.cancel();
								} else {
									try {
										d = Float.valueOf(et_a.getText()
												.toString());
									} catch (NumberFormatException e) {
										// Text that is no number, such as a lone ".", counts as an empty field.
										dialog.cancel();
										return;
									}
									
									// The views must be bound before printing and d must be set
									// before calculating, so these three calls keep this order.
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
		// Each picture maps to a fixed index. An id not listed here leaves n unchanged and shows
		// no toast.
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
		// imgClick only sets n to 1 through 12, so msg is always replaced here and the null passed
		// in is never shown.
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
		// The ad appears only if it has finished loading; otherwise the pause goes on without it.
		displayInterstitial();
		
		// Call finish() on your Activity
		finish();
		// Finishing on every pause means leaving the screen, even briefly, closes it and drops the
		// entered values and results.
		super.onPause();
	}
	
	// Invoke displayInterstitial() when Interstitial Ad should be shown
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	}

}
