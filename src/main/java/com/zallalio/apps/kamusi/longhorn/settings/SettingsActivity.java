/*
 * Runs the settings screen: a seek bar that sets the text size used for meanings, plus rows for
 * feedback email, sharing, opening the store page and syncing words. The font size lives in
 * fontDB. onCreate shows the stored value or 21, the seek bar listener tracks the last nonzero
 * position in finalFontSize, and releasing the bar writes that value back. Every tappable row goes
 * through the single onClick switch, where each action is reachable from two views that run
 * identical code. Sync checks connectivity through NetworkTools and, when online, runs
 * syncManenoAsync with manenoDB's current timestamp.
 */
package com.zallalio.apps.kamusi.longhorn.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.syncManenoAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    ActionBar actionbar;
    TextView aboutFeedBack, contact_us, rate_us, rate_us_info,
            share_app, share_app_info, sync_app, sync_app_info;
    SeekBar fontSeekBar;
    FontsDBFunctions fontDB;
    ManenoDBFunctions manenoDB;
    Intent share_intent, emailIntent;
    /**
     * Value written when the bar is released; it starts at the progress shown and then follows
     * drags, and the listener never sets it to 0.
     */
    int finalFontSize = 0;
    String shareMsg = null;
    NetworkTools netTools;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.APP_SETTINGS);


        //create the NetworkTools
        netTools = new NetworkTools(this);
        //create the Maneno db helper
        manenoDB = new ManenoDBFunctions(this);
        // Both helpers stay open while the screen is in use: fontDB is written on each seek bar
        // release, and manenoDB is read on each sync tap.
        fontDB = new FontsDBFunctions(this);
        fontDB.open();
        manenoDB.open();


        fontSeekBar = findViewById(R.id.fontSeekBar);

        aboutFeedBack = findViewById(R.id.aboutFeedBack);
        contact_us = findViewById(R.id.contact_us);
        share_app = findViewById(R.id.share_app);
        share_app_info = findViewById(R.id.share_app_info);
        rate_us = findViewById(R.id.rate_us);
        rate_us_info = findViewById(R.id.rate_us_info);

        sync_app_info = findViewById(R.id.sync_app_info);
        sync_app = findViewById(R.id.sync_app);

        aboutFeedBack.setOnClickListener(this);
        contact_us.setOnClickListener(this);
        share_app.setOnClickListener(this);
        share_app_info.setOnClickListener(this);
        rate_us.setOnClickListener(this);
        rate_us_info.setOnClickListener(this);

        sync_app.setOnClickListener(this);
        sync_app_info.setOnClickListener(this);


        // Progress is the size in sp that ViewNahauActivity applies. When nothing has been saved
        // yet, 21 is shown, and it is stored only once the user touches the bar.
        if (fontDB.fontSizeExists()) {
            fontSeekBar.setProgress(fontDB.getFontSize());
        } else {
            fontSeekBar.setProgress(21);
        }
        // A touch that does not move the bar stores the size shown.
        finalFontSize = fontSeekBar.getProgress();

        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Position 0 is ignored, so dragging from 14 down to 0 leaves finalFontSize at the
                // last nonzero position reported before 0. A zero size is therefore never stored.
                if (progress != 0) {
                    finalFontSize = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves once per gesture, when the finger lifts, instead of on every step of a
                // drag.
                fontDB.addFontSize(finalFontSize);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Each pair of cases repeats the same action, so a change to one row's behaviour needs the
        // same change in its partner.
        switch (view.getId()){
            case R.id.aboutFeedBack:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the
                // subject prefilled.
                emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@publisher.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Publisher : Kamusi Kuu ya Kiswahili MobileApp");
                startActivity(Intent.createChooser(emailIntent, "Contact Via"));
                break;
            case R.id.contact_us:
                emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@publisher.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Publisher : Kamusi Kuu ya Kiswahili MobileApp");
                startActivity(Intent.createChooser(emailIntent, "Contact Via"));
                break;

            case R.id.share_app:
                shareMsg = "Get the Kamusi Kuu ya Kiswahili Mobile App at the Play Store : http://store-link.example/app";
                // A plain-text ACTION_SEND is offered through a chooser to any app that accepts
                // shared text.
                share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                share_intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Kamusi Kuu ya Kiswahili Mobile App.");
                startActivity(Intent.createChooser(share_intent, "Share App via"));
                break;

            case R.id.share_app_info:
                shareMsg = "Get the Kamusi Kuu ya Kiswahili Mobile App at the Play Store : http://store-link.example/app";
                share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                share_intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Kamusi Kuu ya Kiswahili Mobile App.");
                startActivity(Intent.createChooser(share_intent, "Share App via"));
                break;

            case R.id.rate_us:
                try {
                    // Opens the store page link in whatever app handles ACTION_VIEW for it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://store-link.example/app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://store-link.example/app")));
                }
                break;
            case R.id.rate_us_info:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://store-link.example/app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://store-link.example/app")));
                }
                break;

            case R.id.sync_app:
                // Sync starts only when there is connectivity; otherwise a toast is shown and
                // nothing is queued. The timestamp is read from manenoDB at the moment of
                // the tap.
                if (netTools.checkConnectivity()) {
                    // Each tap creates a new task, because an AsyncTask instance can be executed
                    // only once.
                    new syncManenoAsync(this, manenoDB.getTimeStamp()).execute();
                }
                else {
                    Toast.makeText(this, ConstantValues.ERROR_NO_NETWORK, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.sync_app_info:
                // Same connectivity check and sync as the sync_app case above.
                if (netTools.checkConnectivity()) {
                    new syncManenoAsync(this, manenoDB.getTimeStamp()).execute();
                }
                else {
                    Toast.makeText(this, ConstantValues.ERROR_NO_NETWORK, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
