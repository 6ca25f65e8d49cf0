/*
 * Computes the section properties of a rectangle with a rectangular hollow from four sizes typed
 * into a dialog, and shows them in twelve text views. The Edit button opens the dialog. Calculate
 * parses b1, h1, b2 and h2 into fields, then runs initializeViews, doCalculation and
 * printToTextViews in that order, all sharing the float fields. Tapping an image sets n, which
 * showToast turns into a short label. An interstitial ad loads in onCreate and is shown, if ready,
 * when the activity pauses; the activity then finishes.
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

public class Activity_hrect extends Activity {
	
	final Context context = this;
	Button btn_edit;
	
	private TextView tv_area, tv_cx, tv_cy, tv_Ix, tv_Iy, tv_Jz, tv_kx, tv_ky, tv_rz, tv_sxmax, tv_sxmin, tv_sy;
	private InterstitialAd interstitial;
	/**
	 * Label index from 1 to 12, written by imgClick just before showToast reads it.
	 */
	private int n;
	
	/**
	 * b1 and h1 are the outer sizes and b2 and h2 the hollow's. The results keep their values
	 * until the next successful Calculate overwrites them.
	 */
	float b1, h1, b2, h2, area, cx, cy, Ix, Iy, Jz, kx, ky, rz, sxmax, sxmin, sy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hrect);
		
		btn_edit = (Button) findViewById(R.id.btn_hrect_edit);
		
		// The dialog is rebuilt on every click, so its fields come freshly inflated from the
		// layout each time.
		btn_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popUpInputLayout();
			}
		});
		
		/*admob*/
		
		// Create the interstitial
	    interstitial = new InterstitialAd(this);
	    
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
	    // Create ad request
	    AdRequest adRequest = new AdRequest.Builder().build();
		
	    // Load the advertisement using the ad request
	    interstitial.loadAd(adRequest);
	}
	
	private void initializeViews() {
		tv_area = (TextView) findViewById(R.id.tv_hrect_area);
		tv_cx = (TextView) findViewById(R.id.tv_hrect_cx);
		tv_cy = (TextView) findViewById(R.id.tv_hrect_cy);
		tv_Ix = (TextView) findViewById(R.id.tv_hrect_Ix);
		tv_Iy = (TextView) findViewById(R.id.tv_hrect_Iy);
		tv_Jz = (TextView) findViewById(R.id.tv_hrect_Jz);
		tv_kx = (TextView) findViewById(R.id.tv_hrect_kx);
		tv_ky = (TextView) findViewById(R.id.tv_hrect_ky);
		tv_rz = (TextView) findViewById(R.id.tv_hrect_rz);
		tv_sxmax = (TextView) findViewById(R.id.tv_hrect_sxmax);
		tv_sxmin = (TextView) findViewById(R.id.tv_hrect_sxmin);
		tv_sy = (TextView) findViewById(R.id.tv_hrect_sy);
	}

	/**
	 * The formulas treat the hollow as centred in the outer rectangle, so both share one centroid
	 * and the hollow's own second moments are subtracted with no parallel-axis terms. Example:
	 * b1=4, h1=6, b2=2, h2=4 gives area 24-8=16, cx 2, cy 3, Ix 72-10.67=61.33, Iy 32-2.67=29.33,
	 * Jz 90.67, kx about 1.96, sxmax 61.33/3=20.44 and sy 29.33/2=14.67.
	 */
	private void doCalculation() {
		area = (b1 * h1) - (b2 * h2);
		
		cx = b1/2;
		cy = h1/2;
		
		Ix = ( (b1 * h1 * h1 * h1)/12 ) - ( (b2 * h2 * h2 * h2)/12 ) ;
		Iy = ( (h1 * b1 * b1 * b1)/12 ) - ( (h2 * b2 * b2 * b2)/12 ) ;
		Jz = Ix + Iy;
		
		// Float division never throws. If b2*h2 equals b1*h1 the area is 0 and these become NaN or
		// Infinity, and a negative ratio under Math.sqrt gives NaN.
		kx = (float) Math.sqrt(Ix / area);
		ky = (float) Math.sqrt(Iy / area);
		rz = (float) Math.sqrt(Math.pow(kx, 2) + Math.pow(ky, 2));
		
		// cy is half the outer height, so it is the distance from the centroid to either extreme
		// fibre in y.
		sxmax = Ix / cy;
		sxmin = Ix / cy;
		sy = Iy / cx;
		
	}

	/**
	 * String.valueOf prints the full float with no rounding. The views must already be looked up
	 * by initializeViews, or these calls hit null fields.
	 */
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
	
	
	/**
	 * With setCancelable(false), back and outside touches do not close the dialog; only its two
	 * buttons do.
	 */
	private void popUpInputLayout() {
		LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View editView = layoutInflaterAndroid.inflate(R.layout.layout_hrect_input, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(editView);
        
        final EditText et_b1 = (EditText) editView.findViewById(R.id.et_hrect_input_b1);
        final EditText et_h1 = (EditText) editView.findViewById(R.id.et_hrect_input_h1);
        final EditText et_b2 = (EditText) editView.findViewById(R.id.et_hrect_input_b2);
        final EditText et_h2 = (EditText) editView.findViewById(R.id.et_hrect_input_h2);
        
        alertDialogBuilder
        .setCancelable(false)
        .setPositiveButton("Calculate",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    	
                    	// If any field is empty, the dialog closes without changing anything, so
                    	// the previous results stay on screen.
                    	if (et_b1.getText().length() == 0 || et_h1.getText().length() == 0  || et_b2.getText().length() == 0 || et_h2.getText().length() == 0) {
                    		dialog.cancel();
                    	}
                    	else {
                    		try {
                    			b1 = Float.valueOf(et_b1.getText().toString());
                    			h1 = Float.valueOf(et_h1.getText().toString());
                    			b2 = Float.valueOf(et_b2.getText().toString());
                    			h2 = Float.valueOf(et_h2.getText().toString());
                    		} catch (NumberFormatException e) {
                    			// Text that is no number, such as a lone ".", counts as an empty field.
                    			dialog.cancel();
                    			return;
                    		}
                    		
                    		// The result views are looked up here, on each successful Calculate,
                    		// because printToTextViews needs them and onCreate does not look them
                    		// up.
                    		initializeViews();
                    		doCalculation();	        			
                    		printToTextViews();
                    	}
                    	
                		
                    }
                })

        .setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });
        
        
 
        // create alert dialog
        AlertDialog alertD = alertDialogBuilder.create();
 
        // show it
        alertD.show();
 
 
	}
	
	/**
	 * Maps the tapped view's id to n from 1 to 12. An id not listed does nothing. msg is passed as
	 * null and replaced inside showToast.
	 */
	public void imgClick(View v) {
		String msg = null;
		
		switch(v.getId()){
		
		case R.id.iv_area:
			n=1;
			showToast(msg);
			break;
		
		case R.id.iv_cx:
			n=2;
			showToast(msg);
			break;
			
		case R.id.iv_cy:
			n=3;
			showToast(msg);
			break;
			
		case R.id.iv_Ix:
			n=4;
			showToast(msg);
			break;
		
		case R.id.iv_Iy:
			n=5;
			showToast(msg);
			break;
		
		case R.id.iv_Jz:
			n=6;
			showToast(msg);
			break;
		
		case R.id.iv_kx:
			n=7;
			showToast(msg);
			break;
		
		case R.id.iv_ky:
			n=8;
			showToast(msg);
			break;
		
		case R.id.iv_rz:
			n=9;
			showToast(msg);
			break;
		
		case R.id.iv_sxmax:
			n=10;
			showToast(msg);
			break;
		
		case R.id.iv_sxmin:
			n=11;
			showToast(msg);
			break;
			
		case R.id.iv_sy:
			n=12;
			showToast(msg);
			break;
			
		}
	}
	
	/**
	 * The parameter is overwritten by the case matching n, so the caller's value only matters if n
	 * is outside 1 to 12.
	 */
	private void showToast(String msg) {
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
	  * The ad is shown before finish(), and every pause ends this activity, so coming back starts
	  * with an empty result screen.
	  */
	 @Override protected void onPause() {
		    displayInterstitial();
		    finish();
		    super.onPause();		    
		  }

	 /**
	  * Shows the ad only if its load has finished. Otherwise nothing happens, and nothing retries
	  * the load.
	  */
	 public void displayInterstitial() {
		    // If Ads are loaded, show Interstitial else show nothing.
		    if (interstitial.isLoaded()) {
		      interstitial.show();
		    }
		  }

}
