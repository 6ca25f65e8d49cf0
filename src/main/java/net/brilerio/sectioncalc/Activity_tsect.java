/*
 * Computes and shows the geometric properties of a T-shaped cross-section from four dimensions
 * typed into a dialog. Tapping the edit button opens the dialog. Its Calculate button parses the
 * fields, binds the result views, fills the property fields in doCalculation and prints them, in
 * that order, since each step reads what the one before it set. Tapping one of the views handled
 * by imgClick stores a code in n, which showToast turns into a label. An interstitial ad is
 * requested at creation and shown, if it has loaded, when the screen pauses, which also finishes
 * the activity.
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

/** 
 *  Activity to calculate properties of tee sections. 
 */ 

public class Activity_tsect extends Activity {

	//User Inputs
	float b1,h1,b2,h2;

	//Calculated Section Properties
	float area,cx,cy,Ix,Iy,Jz,kx,ky,rz,sxmax,sxmin,sy;

	//Widgets
	Button btn_edit;

	//TextViews
	private TextView tv_area, tv_cx, tv_cy, tv_Ix, tv_Iy, tv_Jz, tv_kx, tv_ky, tv_rz, tv_sxmax, tv_sxmin, tv_sy;
	//Variables
	final Context context = this;
	/**
	 * Holds a code from 1 to 12, set by imgClick and read by showToast. It starts at 0 and keeps
	 * its last value when a view that is not listed is tapped.
	 */
	private int n;
	private InterstitialAd interstitial;


	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The result TextViews stay null until the first successful Calculate calls
		// initializeViews.
		setContentView(R.layout.layout_tsect);

		//Button
		btn_edit = (Button) findViewById(R.id.btn_tsect_edit);


		//Get User Inputs
		//User Click on Edit buton
		btn_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//method to start inputLayout
				popUpInputLayout();

			}
		});

		//Create the interstitial , Admob
		interstitial = new InterstitialAd(this);
		// The ad is requested once per activity instance, and since onPause finishes the activity,
		// each new instance makes a new request.
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		//Create the ad request
		AdRequest adRequest = new AdRequest.Builder().build();
		//Begin loading your interstitial
		interstitial.loadAd(adRequest);

	}

	private  void initializeViews(){
		//initialize textviews for results
		tv_area = (TextView) findViewById(R.id.tv_tsect_area);
		tv_cx = (TextView) findViewById(R.id.tv_tsect_cx);
		tv_cy = (TextView) findViewById(R.id.tv_tsect_cy);
		tv_Ix = (TextView) findViewById(R.id.tv_tsect_Ix);
		tv_Iy = (TextView) findViewById(R.id.tv_tsect_Iy);
		tv_Jz = (TextView) findViewById(R.id.tv_tsect_Jz);
		tv_kx = (TextView) findViewById(R.id.tv_tsect_kx);
		tv_ky = (TextView) findViewById(R.id.tv_tsect_ky);
		tv_rz = (TextView) findViewById(R.id.tv_tsect_rz);
		tv_sxmax = (TextView) findViewById(R.id.tv_tsect_sxmax);
		tv_sxmin = (TextView) findViewById(R.id.tv_tsect_sxmin);
		tv_sy = (TextView) findViewById(R.id.tv_tsect_sy);
	}

	/**
	 * Treats the tee as two rectangles centred on one vertical axis: the b2 by h2 stem from height
	 * 0 to h2, and the b1 by h1 flange on top of it. So cy is measured up from the stem's base and
	 * the total height is h1 + h2. Later values depend on area and cy, so this order matters.
	 */
	private void doCalculation(){
		//Area
		area = b1*h1 + b2*h2;

		//Centroid
		cx = b1/2.0f;
		// Takes the area-weighted mean of the part centroids (flange at h2 + h1/2, stem at h2/2).
		// Example: b1=10, h1=2, b2=2, h2=8 gives area 36 and cy = (20*9 + 16*4)/36 = 6.78. When
		// both b*h products are 0, this is 0/0, so cy is NaN and every later value becomes NaN
		// too.
		cy = ((b1*h1)*(h2+h1/2.0f) + (b2*h2)*(h2/2.0f))/area;

		//Moment of Inertia
		Ix = (float)(b2*h2*Math.pow(cy - h2/2.0f, 2) + (b2*h2*h2*h2)/12.0f
				+ h1*b1*Math.pow((h2 + h1/2.0f - cy), 2) + b1*h1*h1*h1/12.0f);

		// Both parts share the vertical axis through cx, so no parallel-axis terms appear. Each
		// rectangle adds only h*b^3/12.
		Iy = (h1*b1*b1*b1)/12.0f + (h2*b2*b2*b2)/12.0f;

		// Gives the polar moment by the perpendicular-axis rule.
		Jz = Ix + Iy;

		//Radius of Gyration
		kx = (float) Math.sqrt(Ix/area);

		ky = (float) Math.sqrt(Iy/area);

		// Equals sqrt(Jz/area), since kx² + ky² = (Ix + Iy)/area.
		rz = (float) Math.sqrt( kx*kx + ky*ky);


		//Section Modulus
		sxmax = Ix/(h1 + h2 - cy);
		// sxmax divides by the distance from the centroid to the flange top, and sxmin by the
		// distance to the stem base. In the example those are 3.22 and 6.78.
		sxmin = Ix/cy;
		// cx = b1/2 serves as the extreme-fiber distance for the y axis.
		sy = Iy/cx;


	}

	/**
	 * Must run after initializeViews. String.valueOf prints the raw float with no rounding or
	 * units.
	 */
	private void printToTextViews(){
		//print to respective textviews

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

	/**
	 * Builds a new dialog on each tap. setCancelable(false) leaves its two buttons as the only way
	 * to close it.
	 */
	private void popUpInputLayout(){
		//============Get User Inputs and update the values===========//
		//inflate the layout for user input
		View editView = LayoutInflater.from(context).inflate(R.layout.layout_tsect_input, null);

		//create alert dialog
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		//set input layout to alert Dialog
		alertDialogBuilder.setView(editView);

		//get user input from edittext
		final EditText et_b1 = (EditText) editView.findViewById(R.id.et_tsect_input_b1);
		final EditText et_h1 = (EditText) editView.findViewById(R.id.et_tsect_input_h1);
		final EditText et_b2 = (EditText) editView.findViewById(R.id.et_tsect_input_b2);
		final EditText et_h2 = (EditText) editView.findViewById(R.id.et_tsect_input_h2);

		//set dialog message
		alertDialogBuilder.setCancelable(false)
		.setPositiveButton("Calculate", new DialogInterface.OnClickListener() {
			// If any field is empty, the dialog closes without assigning anything, so earlier
			// inputs and results stay.
			public void onClick(DialogInterface dialog,int id) {
				//check if text field is empty
				if(et_b1.getText().length() == 0 || et_h1.getText().length() == 0
						|| et_b2.getText().length() == 0 || et_h2.getText().length() == 0){
					//empty field
					dialog.cancel();
				} 
				else {
					//Extract values to inputFields
					try {
						// Fields are assigned one at a time, so when a later field fails to parse,
						// the earlier ones already hold their new values, though nothing is
						// recalculated.
						b1 = Float.valueOf(et_b1.getText().toString());
						h1 = Float.valueOf(et_h1.getText().toString());
						b2 = Float.valueOf(et_b2.getText().toString());
						h2 = Float.valueOf(et_h2.getText().toString());
					} catch (NumberFormatException e) {
						// Text that is no number, such as a lone ".", counts as an empty field.
						dialog.cancel();
						return;
					}

					//Initialize Text Views
					initializeViews();

					//calculate the section properties
					doCalculation();

					//Print the results
					printToTextViews();

				}

			}
		}
				)
				.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});

		// alter Alert dialogbox
		AlertDialog alertD = alertDialogBuilder.create();

		//Show alertdialog box
		alertD.show();
	}

	/**
	 * Maps the tapped view's id to a code in n and shows its label. An id not listed leaves n
	 * unchanged and shows no toast.
	 */
	public void imgClick(View v){
		String msg = null;

		switch(v.getId()){
		case R.id.iv_area : 
			n=1;
			showToast(msg);
			break;
		case R.id.iv_cx : 
			n=2;
			showToast(msg);
			break;
		case R.id.iv_cy : 
			n=3;
			showToast(msg);
			break;
		case R.id.iv_Ix : 
			n=4;
			showToast(msg);
			break;
		case R.id.iv_Iy : 
			n=5;
			showToast(msg);
			break;
		case R.id.iv_Jz : 
			n=6;
			showToast(msg);
			break;
		case R.id.iv_kx : 
			n=7;
			showToast(msg);
			break;
		case R.id.iv_ky : 
			n=8;
			showToast(msg);
			break;
		case R.id.iv_rz : 
			n=9;
			showToast(msg);
			break;
		case R.id.iv_sxmax : 
			n=10;
			showToast(msg);
			break;
		case R.id.iv_sxmin : 
			n=11;
			showToast(msg);
			break;
		case R.id.iv_sy : 
			n=12;
			showToast(msg);
			break;
		}
	}

	private void showToast(String msg){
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

	@Override
	protected void onPause(){
		// Runs before finish so the ad appears as the user leaves.
		displayInterstitial();
		// Finishing on every pause means the next start of this screen has empty results and makes
		// a new ad request.
		finish(); //destroying resources
		super.onPause();
	}
	//Admob
	public void displayInterstitial(){
		// Skipped silently when the ad has not finished loading.
		if(interstitial.isLoaded()){
			interstitial.show();
		}
	}


}
