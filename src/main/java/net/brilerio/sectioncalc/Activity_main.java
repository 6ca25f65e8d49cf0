package net.brilerio.sectioncalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class Activity_main extends Activity {

    // References to ImageViews in layout_main.xml
    ImageView iv_rect, iv_hrect, iv_tsect, iv_lsect, iv_cir, iv_hcir, iv_csect, iv_isect, iv_zsect;

    // Context
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        // Must follow setContentView, since findViewById searches the layout set there.
        InitializeImageViews();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu to action bar
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of this first call is discarded; the value returned comes from the second
        // call at the end.
        super.onOptionsItemSelected(item);


        switch(item.getItemId()){

            case R.id.item1:

                // Just open the Facebook App
                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));

                // Marks the started page so that a task reset clears it, and anything above it,
                // from this task's back stack.
                facebookAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                try {
                    startActivity(facebookAppIntent);
                } catch (ActivityNotFoundException e) {
                    // No app here opens fb:// links, so the press does nothing.
                }


                break;
            case R.id.item2:
                // Show help.xml box

                popUpInputLayout();
                break;
        }

        // Every item, including ones not handled above, ends with the superclass result.
        return super.onOptionsItemSelected(item);
    }

    // Initialize all ImageViews 
    private void InitializeImageViews()
    {
        // Only binds the nine fields; no listener is attached here.
        iv_rect = (ImageView) findViewById(R.id.imageView11);
        iv_hrect = (ImageView) findViewById(R.id.imageView12);
        iv_tsect = (ImageView) findViewById(R.id.imageView13);
        iv_lsect = (ImageView) findViewById(R.id.imageView21);
        iv_cir = (ImageView) findViewById(R.id.imageView22);
        iv_hcir = (ImageView) findViewById(R.id.imageView23);
        iv_csect = (ImageView) findViewById(R.id.imageView31);
        iv_isect = (ImageView) findViewById(R.id.imageView32);
        iv_zsect = (ImageView) findViewById(R.id.imageView33);
    }

    // Launch the respective activity for respective image clicked
    public void onClick(View v) {
        // Each image id picks the activity class of its section, which then starts on top of this
        // one.
        Intent i = null;
        switch (v.getId()) {
            case R.id.imageView11:
                i = new Intent(this, Activity_rect.class);
                break;
            case R.id.imageView12:
                i = new Intent(this, Activity_hrect.class);
                break;
            case R.id.imageView13:
                i = new Intent(this, Activity_tsect.class);
                break;
            case R.id.imageView21:
                i = new Intent(this, Activity_lsect.class);
                break;
            case R.id.imageView22:
                i = new Intent(this, Activity_cir.class);
                break;
            case R.id.imageView23:
                i = new Intent(this, Activity_hcir.class);
                break;
            case R.id.imageView31:
                i = new Intent(this, Activity_csect.class);
                break;
            case R.id.imageView32:
                i = new Intent(this, Activity_isect.class);
                break;
            case R.id.imageView33:
                i = new Intent(this, Activity_zsect.class);
                break;
        }
        startActivity(i);

    }

    // Pop-up help dialog box
    private void popUpInputLayout() {

        // get help.xml view
        LayoutInflater li = LayoutInflater.from(context);
        // Inflated with no parent; the builder's setView attaches it to the dialog.
        View editView = li.inflate(R.layout.help, null);

        // Create an alert dialog box RIGHT HERE
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // Set help.xml to AlertDialog builder
        alertDialogBuilder.setView(editView);

        // Set Dialogue Box
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            // OK only closes the dialog, which Android does after this handler
                            // returns.
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // No need to do anything

                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // setCancelable(false) means the back key and outside taps do not
                                // close the help, so these two buttons are the only way out.
                                dialog.cancel();
                            }
                        });

        // Create Dialogue and show it
        AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();
    }
}
