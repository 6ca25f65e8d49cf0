package net.brilerio.sectioncalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Shown by splash on the very first launch: how to use the app, and a button on to the main screen.
 */
public class FirstTime extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firsttime);
    }

    // 'Start' button in firsttime.xml
    public void onClick(View v) {
        startActivity(new Intent(this, Activity_main.class));
        // Finished so that Back on the main screen does not return to this guide.
        finish();
    }
}
