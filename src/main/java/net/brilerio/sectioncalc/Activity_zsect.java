/*
 * Computes and shows the geometric properties of a Z-shaped section from four dimensions entered
 * in a dialog: two flange lengths, a height and one thickness shared by all three parts. Tapping
 * the edit button opens the dialog. Its Calculate button parses the fields, binds the result
 * views, fills the property fields in doCalculation and prints them, in that order, since each
 * step reads the state the previous one left. Tapping one of the views handled by imgClick stores
 * a code in n, which showToast turns into a label. An interstitial ad is requested in onCreate and
 * shown, if loaded, on pause, which also finishes the activity.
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
 *  Activity to calculate the properties of Z shaped sections. 
 */


public class Activity_zsect extends Activity {

	//User Inputs
	float b1,b2,t,h;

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
	 * its value when an unlisted view is tapped.
	 */
	private int n;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The result TextViews stay null until a successful Calculate calls initializeViews.
		setContentView(R.layout.layout_zsect);

		//Button
		btn_edit = (Button) findViewById(R.id.btn_zsect_edit);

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
		// The ad is requested once per instance, and each pause finishes that instance.
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		//Create the ad request
		AdRequest adRequest = new AdRequest.Builder().build();
		//Begin loading your interstitial
		interstitial.loadAd(adRequest);


	}

	private  void initializeViews(){
		//initialize textviews for results
		tv_area = (TextView) findViewById(R.id.tv_zsect_area);
		tv_cx = (TextView) findViewById(R.id.tv_zsect_cx);
		tv_cy = (TextView) findViewById(R.id.tv_zsect_cy);
		tv_Ix = (TextView) findViewById(R.id.tv_zsect_Ix);
		tv_Iy = (TextView) findViewById(R.id.tv_zsect_Iy);
		tv_Jz = (TextView) findViewById(R.id.tv_zsect_Jz);
		tv_kx = (TextView) findViewById(R.id.tv_zsect_kx);
		tv_ky = (TextView) findViewById(R.id.tv_zsect_ky);
		tv_rz = (TextView) findViewById(R.id.tv_zsect_rz);
		tv_sxmax = (TextView) findViewById(R.id.tv_zsect_sxmax);
		tv_sxmin = (TextView) findViewById(R.id.tv_zsect_sxmin);
		tv_sy = (TextView) findViewById(R.id.tv_zsect_sy);
	}

	/**
	 * Splits the Z into three rectangles of thickness t. The top flange, of length b1 - t, runs
	 * from x = 0 and spans y from h - t to h. The web spans x from b1 - t to b1 at full height.
	 * The bottom flange, of length b2 - t, runs right from x = b1 and spans y from 0 to t.
	 */
	private void doCalculation(){
		//calculate the area
		//Area
		float A1 = (b1 - t)*t;
		// Flange lengths leave out the thickness t covered by the web, so the parts do not
		// overlap. A t equal to b1 or b2 makes that flange's area 0.
		float A2 = (b2 - t)*t;
		float A3 = t*h;
		// Example: b1 = b2 = 5, t = 1, h = 10 gives A1 = A2 = 4, A3 = 10 and area 18. Then cx
		// below is (4*4/2 + 7*4 + 4.5*10)/18 = 81/18 = 4.5, the middle of the web.
		area = A1 + A2 + A3;

		//centroid of sections
		cx = ((b1 - t)*A1/2.0f + (b1 + (b2 - t)/2.0f)*A2 + (b1 - t/2.0f)*A3)/(A1 + A2 + A3);
		// Flange centroids sit t/2 from the top and bottom, and the web's sits at h/2. With the
		// example inputs, cy = (38 + 2 + 50)/18 = 5, half of h, because equal flanges make the
		// shape point-symmetric about its centre. A zero area makes cy, and every value after it,
		// NaN or infinite.
		cy = ((h-t/2.0f)*A1 + (t*A2)/2.0f + h*A3/2.0f)/area;

		//Moment of Inertia
		Ix = (float)((b1-t)*t*t*t/12.0f + A1*Math.pow((h-t/2.0f-cy), 2)
				+(b2-t)*t*t*t/12.0f  + A2*Math.pow((cy-t/2.0f),2) + t*h*h*h/12.0f + A3*Math.pow((h/2.0f-cy), 2));

		// Parallel-axis theorem about cx
		Iy = (float) (t*Math.pow((b1-t), 3)/12.0f + A1*Math.pow((cx-(b1-t)/2f), 2.0)
				+t*Math.pow((b2-t), 3)/12.0f + A2*Math.pow((b1+ (b2-t)/2.0f - cx), 2f)
				+h*t*t*t/12.0f + A3*Math.pow((b1-t/2.0f-cx), 2.0));

		// Ix and Iy each add every part's own centroidal moment plus its area times its squared
		// offset from the section centroid. Their sum is the polar moment.
		Jz= Ix + Iy;

		//Radius of Gyration
		kx = (float) Math.sqrt(Ix/area);
		ky = (float) Math.sqrt(Iy/area);
		// Equals sqrt(Jz/area), since kx² + ky² = (Ix + Iy)/area.
		rz = (float) Math.sqrt( Math.pow(kx, 2) + Math.pow(ky, 2));

		//Section Modulus
		sxmax = Ix/Math.min(cy, h-cy);
		// Dividing by the nearer fiber distance gives the larger quotient, so sxmax uses min(cy, h
		// - cy) and sxmin uses max. In the symmetric example both distances are 5 and the two
		// moduli are equal.
		sxmin = Ix/Math.max(cy, h-cy);
		// Divides by cx, the centroid's distance from x = 0.
		sy = Iy/cx;
	}

	/**
	 * Must run after initializeViews. Values are printed as raw floats with no rounding or units.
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
	 * Builds a new dialog on each tap. With setCancelable(false), only its two buttons close it.
	 */
	private void popUpInputLayout(){
		//============Get User Inputs and update the values===========//
		//inflate the layout for user input
		View editView = LayoutInflater.from(context).inflate(R.layout.layout_zsect_input, null);

		//create alert dialog
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		//set input layout to alert Dialog
		alertDialogBuilder.setView(editView);

		//get user input from edittext
		final EditText et_b1 = (EditText) editView.findViewById(R.id.et_zsect_input_b1);
		final EditText et_b2 = (EditText) editView.findViewById(R.id.et_zsect_input_b2);
		final EditText et_h = (EditText) editView.findViewById(R.id.et_zsect_input_h);
		final EditText et_t = (EditText) editView.findViewById(R.id.et_zsect_input_t);

		//set dialog message
		alertDialogBuilder.setCancelable(false)
		.setPositiveButton("Calculate", new DialogInterface.OnClickListener() {
			// If any field is empty, the dialog closes before any field is assigned, so earlier
			// inputs and results remain.
			public void onClick(DialogInterface dialog,int id) {
				//check if text field is empty
				if(et_b1.getText().length() == 0 || et_b2.getText().length() == 0
						|| et_h.getText().length() == 0 || et_t.getText().length() == 0){
					//empty field
					dialog.cancel();
				} 
				else {
					//Extract values to inputFields
					try {
						// Fields are assigned one at a time, so when a later one fails to parse,
						// the earlier ones already hold new values, though no recalculation
						// happens.
						b1 = Float.valueOf(et_b1.getText().toString());
						b2 = Float.valueOf(et_b2.getText().toString());
						h = Float.valueOf(et_h.getText().toString());
						t = Float.valueOf(et_t.getText().toString());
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
	 * unchanged and shows nothing.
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
		// Picks the label for the code left in n by imgClick.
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
		// Finishing on every pause means the next start of this screen begins with empty results
		// and a new ad request.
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
