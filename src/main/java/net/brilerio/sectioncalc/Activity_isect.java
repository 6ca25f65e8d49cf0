/*
 * Computes the section properties of an I-section built from a top flange b1 by t1, a bottom
 * flange b2 by t2 and a web h high and t3 thick, and shows them in twelve text views. The Edit
 * button opens a dialog for the six sizes. Calculate parses them into fields, then runs
 * initializeViews, doCalculation and printToTextViews in that order, all sharing the float fields.
 * Tapping an image sets n, which showToast turns into a label. An interstitial ad loads in
 * onCreate and is shown, if ready, on pause, before the activity finishes.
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

public class Activity_isect extends Activity {
	
	final Context context = this;
	Button btn_edit;
	
	private TextView tv_area, tv_cx, tv_cy, tv_Ix, tv_Iy, tv_Jz, tv_kx, tv_ky, tv_rz, tv_sxmax, tv_sxmin, tv_sy;
	private InterstitialAd interstitial;
	/**
	 * Label index from 1 to 12, written by imgClick just before showToast reads it.
	 */
	private int n;
	
	/**
	 * The six sizes come from the dialog. The results hold their values until the next successful
	 * Calculate overwrites them.
	 */
	float b1, t1, b2, t2, h, t3, area, cx, cy, Ix, Iy, Jz, kx, ky, rz, sxmax, sxmin, sy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_isect);
		
		btn_edit = (Button) findViewById(R.id.btn_isect_edit);
		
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
		tv_area = (TextView) findViewById(R.id.tv_isect_area);
		tv_cx = (TextView) findViewById(R.id.tv_isect_cx);
		tv_cy = (TextView) findViewById(R.id.tv_isect_cy);
		tv_Ix = (TextView) findViewById(R.id.tv_isect_Ix);
		tv_Iy = (TextView) findViewById(R.id.tv_isect_Iy);
		tv_Jz = (TextView) findViewById(R.id.tv_isect_Jz);
		tv_kx = (TextView) findViewById(R.id.tv_isect_kx);
		tv_ky = (TextView) findViewById(R.id.tv_isect_ky);
		tv_rz = (TextView) findViewById(R.id.tv_isect_rz);
		tv_sxmax = (TextView) findViewById(R.id.tv_isect_sxmax);
		tv_sxmin = (TextView) findViewById(R.id.tv_isect_sxmin);
		tv_sy = (TextView) findViewById(R.id.tv_isect_sy);
	}

	/**
	 * Heights are measured up from the underside of the bottom flange, so H is the total depth and
	 * each part's centroid height is t2/2, t2+h/2 or t2+h+t1/2. Example: b1=10, t1=2, b2=6, t2=2,
	 * h=6, t3=1 gives H=10, areas 20, 12 and 6, area 38, and cy=(20*9+12*1+6*5)/38=222/38, about
	 * 5.84.
	 */
	private void doCalculation() {
		float H = t1 + h + t2;
		float a1 = b1 * t1;
		float a2 = b2 * t2;
		float a3 = h * t3;
		area = a1 + a2 + a3;
		
		// The parts are centred on one axis, so cx is half the wider flange from its edge.
		cx = Math.max(b1, b2) / 2;
		// Float division never throws, so an area of 0 turns cy and everything after it into NaN
		// or Infinity.
		cy = ( a1 * (t2 + h + (t1/2)) + a2 * (t2/2) + a3 * (t2 + (h/2)) ) / area;
		
		// Parallel-axis sum: each part's own b*t^3/12 plus its area times the squared distance
		// from its centroid height to cy.
		Ix = (float) ( (b1 * t1 * t1 * t1 / 12) + a1 * Math.pow( (H - t1/2 - cy ) , 2)
				+ (b2 * t2 * t2 * t2 / 12) + a2 * Math.pow( (cy - t2/2) , 2)
				+ (t3 * h * h * h / 12) + a3 * Math.pow( (t2 + h/2 - cy) , 2) );
		
		// All three parts share one vertical centre line, so their own second moments add with no
		// offset terms; the web contributes h*t3^3/12 because t3 is its width.
		Iy = ( (t1 * b1 * b1 * b1) / 12) +  ( (t2 * b2 * b2 * b2)/ 12) + ( (h * t3 * t3 * t3) / 12) ;
		
		Jz = Ix + Iy;
		
		kx = (float) Math.sqrt(Ix / area);
		ky = (float) Math.sqrt(Iy / area);
		
		// The same value as the square root of Jz/area, since kx² plus ky² equals (Ix+Iy)/area.
		rz = (float) Math.sqrt((kx * kx) + (ky * ky));
		
		// cy is the distance to the bottom fibre and H - cy the distance to the top fibre. sxmax
		// takes the smaller distance and sxmin the larger.
		sxmax = Ix / Math.min(cy, H - cy);
		sxmin = Ix / Math.max(cy, H - cy);
		// With the example above, cx is max(10,6)/2=5, and sxmax divides Ix by 4.16 (top fibre)
		// and sxmin by 5.84 (bottom fibre).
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
        View editView = layoutInflaterAndroid.inflate(R.layout.layout_isect_input, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(editView);
        
        final EditText et_b1 = (EditText) editView.findViewById(R.id.et_isect_input_b1);
        final EditText et_t1 = (EditText) editView.findViewById(R.id.et_isect_input_t1);
        final EditText et_b2 = (EditText) editView.findViewById(R.id.et_isect_input_b2);
        final EditText et_t2 = (EditText) editView.findViewById(R.id.et_isect_input_t2);
        final EditText et_h = (EditText) editView.findViewById(R.id.et_isect_input_h);
        final EditText et_t3 = (EditText) editView.findViewById(R.id.et_isect_input_t3);
        
        alertDialogBuilder
        .setCancelable(false)
        .setPositiveButton("Calculate",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    	
                    	// If any of the six fields is empty, the dialog closes and the previous
                    	// results stay on screen.
                    	if (et_b1.getText().length() == 0 || et_t1.getText().length() == 0  || et_b2.getText().length() == 0 || et_t2.getText().length() == 0 || et_h.getText().length() == 0 || et_t3.getText().length() == 0) {
                    		dialog.cancel();
                    	}
                    	else {
                    		try {
                    			b1 = Float.valueOf(et_b1.getText().toString());
                    			t1 = Float.valueOf(et_t1.getText().toString());
                    			b2 = Float.valueOf(et_b2.getText().toString());
                    			t2 = Float.valueOf(et_t2.getText().toString());
                    			h = Float.valueOf(et_h.getText().toString());
                    			t3 = Float.valueOf(et_t3.getText().toString());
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
