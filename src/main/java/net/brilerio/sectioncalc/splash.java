package net.brilerio.sectioncalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class splash extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

	Thread timer = new Thread() {
		public void run() {
			try {
	// Splash delay of 3 seconds on a background thread so the UI stays responsive.
	sleep(3000);
			}
		
catch (InterruptedException e) {
	e.printStackTrace();
	} 
finally{
	// Runs in finally so navigation happens even if the sleep is interrupted; the flag is written
	// only after the first-run screen starts, so later launches go to Activity_main. A splash that
	// was left, and so finished by onPause, starts nothing; a rotation's pause still goes on.
	if (isFinishing() && !isChangingConfigurations()) return;
	boolean isFirstRun = getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("isFirstRun", true);
	if(isFirstRun){
		Intent intent = new Intent(splash.this, FirstTime.class);
		startActivity(intent);
		getSharedPreferences("PREF", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
	}
	else {
		Intent mainActivity = new Intent(splash.this, Activity_main.class);
		startActivity(mainActivity);
	}
	}
	}
};
timer.start();
}
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause keeps the splash out of the back stack.
		finish();

	}

	}
